/*
 * Holds the JPUSH_MESSAGE permission name as a string constant for code.
 */
package com.evriren.frame.zswlinternal;

public final class Manifest {
     public static final class permission {
          public static final String JPUSH_MESSAGE="com.evriren.frame.zswlinternal.permission.JPUSH_MESSAGE";
     }
}
