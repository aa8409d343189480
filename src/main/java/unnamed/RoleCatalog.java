package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * User levels stored in DOCTOR.LEVEL and their role names. The levels rise from nurse to chief
 * doctor; the admin level belongs to the built-in "admin" user only and is not offered for new
 * users.
 */
public class RoleCatalog {

    public static final Integer LEVEL_NURSE = Integer.valueOf(1);
    public static final Integer LEVEL_REGISTRAR = Integer.valueOf(2);
    public static final Integer LEVEL_DEPUTY_DOCTOR = Integer.valueOf(3);
    public static final Integer LEVEL_DOCTOR = Integer.valueOf(4);
    public static final Integer LEVEL_CHIEF_DOCTOR = Integer.valueOf(5);
    public static final Integer LEVEL_ADMIN = Integer.valueOf(10);

    private static final Integer[] LEVELS = {
        LEVEL_NURSE, LEVEL_REGISTRAR, LEVEL_DEPUTY_DOCTOR, LEVEL_DOCTOR, LEVEL_CHIEF_DOCTOR
    };
    private static final String[] NAMES = {
        "Медсотрудник", "Регистратор", "Зам.глав. врача по л/работе", "Врач", "Главный врач"
    };
    private static final String NAME_ADMIN = "Администратор";

    /**
     * A new list each call, so the caller may add to it.
     */
    public static List<String> getRoleNames() {
        List<String> names = new ArrayList<String>();
        for (String name : NAMES) {
            names.add(name);
        }
        return names;
    }

    /**
     * Null for an unknown name.
     */
    public static Integer getLevelByName(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return LEVELS[i];
            }
        }
        if (NAME_ADMIN.equals(name)) {
            return LEVEL_ADMIN;
        }
        return null;
    }

    /**
     * "" for null or an unknown level.
     */
    public static String getNameByLevel(Integer level) {
        if (level == null) {
            return "";
        }
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i].equals(level)) {
                return NAMES[i];
            }
        }
        if (LEVEL_ADMIN.equals(level)) {
            return NAME_ADMIN;
        }
        return "";
    }
}
