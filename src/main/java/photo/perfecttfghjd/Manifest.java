/*
 * Declares the app's C2D_MESSAGE permission name as a string constant under Manifest.permission.
 */
package photo.perfecttfghjd;

public final class Manifest {


public static final class permission {
 
 public static final String C2D_MESSAGE="photo.perfecttfghjd.permission.C2D_MESSAGE";
 
}
 

	

}
