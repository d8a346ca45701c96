package com.karumi.dexter;

/**
 * Stand-in for the Dexter permissions library's token: given with a rationale, it asks the
 * system for the permissions when continued.
 */
public interface PermissionToken {
    void continuePermissionRequest();
}
