/*
 * Static helpers that read and write typed values in the java.util.prefs user tree, each under a
 * child node of one fixed application node, which is created on first access. When a key is
 * absent, the getters return an empty string, false, 0, a null date or, for getInt2, the caller's
 * default.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.prefs.Preferences;

import ru.medsoftpro.util.SUtil;

/**
 * Хранилище преференсов.
 */
public class PreferencesStore
{
  public static final Preferences preferences = Preferences.userRoot().node("ru/medsoftpro/ArmAmbulatNew");
    
  public static void putString(String node, String key, String value)
  {
    preferences.node(node).put(key, value);
  }
  public static void putInteger(String node, String key, Integer value)
  {
    Preferences nodePref = preferences.node(node);
    // A null Integer is stored as -1, so readers then get -1 instead of their default.
    if(value == null)
      value = -1;
    
    nodePref.putInt(key, value);
  }
  public static void putBoolean2(String node, String key, Boolean value)
  {
    preferences.node(node).putBoolean(key, value);
  }
  public static void putDate(String node, String key, Date date)
  {
    // Dates are kept as locale MEDIUM text and parsed back by SUtil.stringToDate; a null date is
    // written as an empty string, which getDate turns back into null.
    String dateString = "";
    if(date != null)
      dateString = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    else
      dateString = "";
    
    preferences.node(node).put(key, dateString);
  }

  public static int getInt2(String node, String key, int defaultValue)
  {
    return preferences.node(node).getInt(key, defaultValue);
  }
  public static boolean getBoolean2(String node, String key)
  {
    return preferences.node(node).getBoolean(key, false);
  }
  public static String getString(String node, String key)
  {
    return preferences.node(node).get(key, "");
  }
  public static Date getDate(String node, String key)
  {
    String dateString = preferences.node(node).get(key, "");
    if(dateString.equals(""))
      return null;
    
    return SUtil.stringToDate(dateString);
  }
  public static int getIntOrZero(String node, String key)
  {
    return preferences.node(node).getInt(key, 0);
  }
}
