// Stand-in for the maker's library class ru.medsoftpro.util.FillerListModel (written from its callers).
package ru.medsoftpro.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Named item lists; ComponentsManager.fillComboBoxModel puts each list into the combo of the same name. */
public class FillerListModel {
    private final Map<String, List<String>> models = new LinkedHashMap<String, List<String>>();

    public void fillModel(String name, String[] items) {
        models.put(name, new ArrayList<String>(Arrays.asList(items)));
    }

    /** The list stored under name, or an empty list. */
    public List<String> getModel(String name) {
        List<String> list = models.get(name);
        return list == null ? new ArrayList<String>() : list;
    }

    Map<String, List<String>> getModels() {
        return models;
    }
}
