package com.karumi.dexter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Dexter permissions library's report: which permissions were granted,
 * denied, or permanently denied.
 */
public class MultiplePermissionsReport {
    final List<String> granted = new ArrayList<>();
    final List<String> denied = new ArrayList<>();
    final List<String> permanentlyDenied = new ArrayList<>();

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty() && permanentlyDenied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return !permanentlyDenied.isEmpty();
    }
}
