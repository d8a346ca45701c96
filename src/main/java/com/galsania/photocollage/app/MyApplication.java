package com.galsania.photocollage.app;

import android.app.Application;
import android.content.Context;

import c.q.a_2;

public class MyApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // a_2 is called only after super has attached the base context.
        a_2.b(this);
    }
}
