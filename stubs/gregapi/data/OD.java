/*
 * Stand-in for GregTech 6's OD: ore-dictionary names used as recipe ingredients.
 */
package gregapi.data;

public enum OD {
    paneGlass
}
