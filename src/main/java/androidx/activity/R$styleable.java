/*
 * Holds five constant int arrays of resource attribute ids, each sorted ascending; an id's
 * position in its array is the index used to read that attribute from a styled-attribute result.
 */
package androidx.activity;

public final class R$styleable {
  /**
   * Entries must stay in ascending order; inserting or reordering an id shifts the index of every
   * later attribute.
   */
  public static final int[] COLOR_STATE_LIST_ITEM = new int[] { 16843173, 16843551, 16844359, 2130903083, 2130903295 };
  
  public static final int[] FONT_FAMILY = new int[] { 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903264 };
  
  public static final int[] FONT_FAMILY_FONT = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903256, 2130903265, 2130903266, 2130903267, 2130903586 };
  
  public static final int[] GRADIENT_COLOR = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  
  /**
   * Shares its first id with COLOR_STATE_LIST_ITEM, so both read that attribute at index 0.
   */
  public static final int[] GRADIENT_COLOR_ITEM = new int[] { 16843173, 16844052 };
}
