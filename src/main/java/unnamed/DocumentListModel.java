/*
 * List model holding one entry per printable document for a case, built, loaded and sorted by
 * title in the constructor. The list displays titles, while the selection is tracked separately as
 * a title string. getSelectedForm and getSelectedResource resolve that string by linear search.
 * The listener methods are empty, so the list is fixed after construction and a JList is never
 * told of changes.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

class DocumentListModel implements ListModel {
    
    /**
     * Raw list whose elements are DocumentEntry objects.
     */
    private final List entries = new ArrayList();
    /**
     * The empty string selects the untitled help entry.
     */
    private String selectedTitle;

    public DocumentListModel(Window owner, CaseDisease current, 
        Appearance first, Date last) 
    {
        populate(owner, current, first, last);
        selectedTitle = "";
    }

    /**
     * A non-String argument throws ClassCastException; null is accepted and then matches no entry.
     */
    public void setSelectedTitle(Object title) {
        selectedTitle = (String) title;
    }

    public Object getSelectedTitle() {
        return selectedTitle;
    }

    @Override
    public int getSize() {
        return entries.size();
    }

    @Override
    public Object getElementAt(int i) {
        DocumentEntry entry = (DocumentEntry) entries.get(i);
        return entry.getTitle();
    }

    /**
     * Returns the form of the first entry whose title equals selectedTitle, or null when none
     * does.
     */
    public DocumentForm getSelectedForm() {
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            DocumentEntry entry = (DocumentEntry) iterator.next();
            if (entry.getTitle().equals(selectedTitle)) {
                return entry.getForm();
            }
        }
        return null;
    }

    public String getSelectedResource() {
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            DocumentEntry entry = (DocumentEntry) iterator.next();
            if (entry.getTitle().equals(selectedTitle)) {
                return entry.getResource();
            }
        }
        return null;
    }
    
    /**
     * No-op because entries never change after the constructor.
     */
    @Override
    public void addListDataListener(ListDataListener l) {}
    @Override
    public void removeListDataListener(ListDataListener l) {}

    private void populate(Window owner, CaseDisease current, 
        Appearance first, Date last) 
    {
        // The help entry has an empty title and resource; the empty title sorts before every other
        // title, so it ends up at index 0.
        entries.add(new DocumentEntry("", new HelpPanel(), ""));
        entries.add(new DocumentEntry("Выписка", new ExtractTalonPanel(owner),
            "/resources/extract_talon.udx"));
        entries.add(new DocumentEntry("Листок нетрудоспособности",
            new SickLeavePanel(owner), "/resources/sick_list.udx"));
        entries.add(new DocumentEntry("Нaправление в медицинское учреждение (А4)",
            new DirectionPanel(owner), "/resources/direct_consult.udx"));
        entries.add(new DocumentEntry("Направление в медицинское учреждение (A5)",
            new DirectionA5Panel(owner), "/resources/direct_consult_a5.udx"));
        entries.add(new DocumentEntry("Направление в отделение",
            new CaseDiagnosisPanel(owner), "/resources/ward_direct.udx"));
        entries.add(new DocumentEntry("Направление на исследование",
            new ExamDirectionPanel(owner), "/resources/direct_exam.udx"));
        entries.add(new DocumentEntry("Направление на физиолечение",
            new PrescriptionForm(owner), "/resources/physical.udx"));
        entries.add(new DocumentEntry("Санаторно-курортная карта",
            new SanatoriumCardPanel(owner), "/resources/amb_san_karta.udx"));
        entries.add(new DocumentEntry("Санаторно-курортная карта для детей",
            new SanatoriumCardPanel2(owner), "/resources/amb_san_karta_child.udx"));
        entries.add(new DocumentEntry("Справка для получения путевки",
            new SanatoriumReferralPanel(owner), "/resources/amb_spravka.udx"));
        entries.add(new DocumentEntry("Справка обращения",
            new TalonPanel(owner), "/resources/spravka.udx"));
        entries.add(new DocumentEntry("Талон на законченный случай",
            new CompletedCasePanel(owner), "/resources/complet_talon.udx"));

        // Every form is loaded with the case data before sorting; the sort only changes the order.
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            DocumentEntry entry = (DocumentEntry) iterator.next();
            entry.load(current, first, last);
        }
        DocumentComparator comparator = new DocumentComparator(this);
        // Case-insensitive title order, and this is the order the JList displays.
        Collections.sort(entries, comparator);
    }
}
