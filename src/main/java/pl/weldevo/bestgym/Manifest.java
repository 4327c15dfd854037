/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package pl.weldevo.bestgym;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "pl.weldevo.bestgym.permission.C2D_MESSAGE";
    }
}
