package com.karumi.dexter.listener;

/**
 * Stand-in for the Dexter permissions library's request: one permission's name.
 */
public class PermissionRequest {
    private final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
