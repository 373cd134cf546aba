/*
 * Holds two constant int arrays: attrIdsFirst with two entries and attrIdsSecond with seven.
 */
package resources.attributes;

public final class StyleableAttributes {
   public static final int[] attrIdsFirst = new int[]{2130969230, 2130969669};
   public static final int[] attrIdsSecond = new int[]{16842931, 2130969243, 2130969244, 2130969245, 2130969294, 2130969304, 2130969305};
}
