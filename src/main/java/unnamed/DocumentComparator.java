/*
 * Orders document entries alphabetically by title, ignoring case; DocumentListModel uses it to
 * sort, and compare never reads the stored model.
 */
package unnamed;

import java.util.Comparator;

@SuppressWarnings("element-type-mismatch")
class DocumentComparator implements Comparator {

    final DocumentListModel model;

    DocumentComparator(DocumentListModel listModel) {
        model = listModel;
    }
    
    @Override
    public int compare(Object o1, Object o2) {
        DocumentEntry entry1 = (DocumentEntry) o1;
        DocumentEntry entry2 = (DocumentEntry) o2;
        return entry1.getTitle().compareToIgnoreCase(entry2.getTitle());
    }
}
