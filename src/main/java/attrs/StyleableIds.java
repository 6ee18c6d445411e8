/*
 * Holds five constant arrays of attribute resource ids. Each array lists its ids in ascending
 * order, and the first and last arrays begin with the same id.
 */
package attrs;

public final class StyleableIds {
    /**
     * final fixes only the reference, so writing into an array changes it for every reader.
     */
    public static final int[] attrIdsA = {16843173, 16843551, 16844359, 2130968632, 2130969321};
    public static final int[] attrIdsB = {2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193};
    public static final int[] attrIdsC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969185, 2130969194, 2130969195, 2130969196, 2130970141};
    public static final int[] attrIdsD = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdsE = {16843173, 16844052};
}
