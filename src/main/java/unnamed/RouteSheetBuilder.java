/*
 * Turns the ticked rows into a landscape route sheet made of small printable blanks, one for each
 * ticked test that has a registered template. The constructor registers a template for each test
 * code. printSelected collects a Block for each active row and sorts the blocks by template order.
 * It places them on pages through PointLocator using the template group, fills the patient,
 * hospital, date, diagnosis and operator fields, and starts the preview. If no block is collected,
 * a message is shown and no preview opens.
 */
package unnamed;

import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Dialog;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.medsoftpro.report.PreviewManagerDialog;
import ru.medsoftpro.report.utilities.Block;
import ru.medsoftpro.report.utilities.Utils;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleThree;
import ru.medsoftpro.util.ToupleTwo;

public class RouteSheetBuilder {

    private final CaseDisease disease;
    /**
     * Null until buildPreview succeeds; printSelected starts the preview only in that case.
     */
    private PreviewManagerDialog preview;
    /**
     * Maps a test code to its BlankTemplate; filled once in the constructor.
     */
    private final Map blanks = new HashMap();
    private Dialog owner = null;

    public RouteSheetBuilder(final Dialog owner, final CaseDisease selectedCase) {
        disease = selectedCase;
        this.owner = owner;
        registerTemplates();
    }

    public void printSelected(final List data) {
        List blocks = collectBlocks(data);
        boolean successful = buildPreview(blocks);
        // A false result means no blocks were collected and the message has already been shown.
        if ( successful ) {
            preview.start();
        }
    }

    private boolean buildPreview(final List blocks) {
        if ( blocks.isEmpty() ) {
            SUtil.Msgbox(owner, "Не выбрано ни одного направления");
            return false;
        }
        List pages = new ArrayList();
        // Page 0 exists from the start; further pages are added as the locator reports them.
        pages.add(new ArrayList());
        PointLocator locator = new PointLocator();
        Iterator items = blocks.iterator();
        while ( items.hasNext() ) {
            Block source = (Block)items.next();
            ToupleTwo attrib = (ToupleTwo)source.getTag();
            // locate takes the template group and returns a page index, x and y. Both coordinates
            // are shifted by 15 as a margin.
            ToupleThree point = locator.locate((Integer)attrib.first);
            source.setX(15 + ((Integer)point.second).intValue());
            source.setY(15 + ((Integer)point.third).intValue());
            // A page is added only when the reported index equals the page count, so the locator
            // may move at most one page past the last. A block reported for page 1 while only page
            // 0 exists adds page 1.
            if ( ((Integer)point.first).intValue() == pages.size() ) {
                pages.add(new ArrayList());
            }
            ((java.util.List)pages.get(((Integer)point.first).intValue())).add(source);
        }
        // The preview is built directly from the page lists, in landscape orientation.
        preview = new PreviewManagerDialog(owner, pages, Utils.ALBUM_ORIENTATION);
        preview.clearDynamicFields();
        Person person = disease.getPerson();
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String patient = CaseHistoryUtil.formatShortName(person.getSurname(),
                                                         person.getName(),
                                                         person.getPatronymic());
        preview.setText("SURNAME", patient);
        preview.setText("ADRESS",
                        CaseHistoryUtil.formatShortAddress(person));
        preview.setText("DATE_BIRTH",
                        df.format(person.getDateBirth()) + " г.р.");
        preview.setText("HOSPITAL",
                        HospitalDao.findStringValue("CORPORATE_NAME", ""));
        // The current time is read once, so the day, month and year fields all come from the same
        // moment.
        Date systemDate = new Date();
        preview.setText("DATE_1",
                        CaseHistoryUtil.formatDayOfMonth(systemDate));
        preview.setText("DATE_2",
                        CaseHistoryUtil.getMonthNameGenitive(
                                CaseHistoryUtil.getMonthIndex(systemDate)));
        // Keeps the third and fourth characters of the formatted year, which for a four-digit year
        // are its last two digits.
        preview.setText("DATE_3",
                        CaseHistoryUtil.formatYear(systemDate).substring(2, 4));
        preview.setText("DIAGNOSIS",
                        CaseHistoryUtil.getDiagnosisCodeOrLast(disease));
        // The card number is optional; without it the NUMBER field is left untouched.
        setTextIfPresent(preview, "NUMBER", person.getNumberCard());
        LoginSession session = LoginSession.getInstance();
        // A doctor whose surname is exactly admin, compared case-sensitively, is printed as the
        // literal admin instead of a formatted name.
        if ( !session.getDoctor().getSurname().equals("admin") ) {
            preview.setText("OPERATOR",
                    CaseHistoryUtil.formatDoctorName(session.getDoctor()));
        } else {
            preview.setText("OPERATOR", "admin");
        }
        applyPreviewSettings(preview);
        return true;
    }

    private List collectBlocks(final List data) {
        List blocks = new ArrayList();
        Iterator items = data.iterator();
        while ( items.hasNext() ) {
            ItemTableRow row = (ItemTableRow)items.next();
            if ( row.isActive() ) {
                // Rows are matched to templates by their title; an active row with no template
                // produces no block.
                BlankTemplate template = (BlankTemplate)blanks.get(row.getTitle());
                if ( template != null ) {
                    Block block = new Block(findBlankResource(template.getTemplateFile()));
                    // Если имя направления не задано, то оставляем оригинальное из бланка
                    boolean originalLabel = Boolean.valueOf(
                            template.getLabel().trim().isEmpty());
                    if ( !originalLabel ) {
                        // The label was set in registerTemplate from the registration key. So
                        // GLUCOSE and HOLESTERIN share the un_small blank but print different
                        // names.
                        block.addText("NAME",
                                template.getLabel());
                    }
                    // RowNoteListener stores a cleared note as an empty string, so it still
                    // reaches this branch and sets TYPE to empty text.
                    if ( row.getNote() != null ) {
                        block.addText("TYPE", row.getNote());
                    }
                    // Other code relies on this tag layout: the first element is the group for
                    // PointLocator and the second is the order for BlockOrderComparator.
                    block.setTag(new ToupleTwo(template.getGroup(), template.getOrder()));
                    blocks.add(block);
                }
            }
        }
        // Sorts by order only; blocks with equal order keep the table's row order because
        // Collections.sort is stable.
        Collections.sort(blocks, new BlockOrderComparator(this));
        return blocks;
    }

    public void applyPreviewSettings(PreviewManagerDialog preview) {
        preview.setNormScale();
        // The frame is wider than the location report's (1200 against 900).
        preview.getFrameTuning().setSize(1200, 700);
        preview.showBtnExportPdf(null);
        preview.showBtnPrintParam();
    }


    /**
     * Set text value if value not null
     */
    public void setTextIfPresent(PreviewManagerDialog preview, String textField, String value) {
        if (value != null) {
            preview.setText(textField, value);
        }
    }

    /**
     * Each entry maps a test code to a blank file, a group and an order. un_small.udx entries use
     * group 0, BIO.udx uses group 2 and all others use group 1.
     */
    private void registerTemplates() {
        registerTemplate("BIO",
                         new BlankTemplate("BIO",
                                           "BIO.udx",
                                           Integer.valueOf(2),
                                           Integer.valueOf(1)));
        registerTemplate("GLUCOSE",
                         new BlankTemplate("BIO",
                                           "un_small.udx",
                                           Integer.valueOf(0),
                                           Integer.valueOf(1)));
        registerTemplate("FLUORO",
                         new BlankTemplate("FLUR",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(4)));
        registerTemplate("EKG",
                         new BlankTemplate("EKG",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(2)));
        registerTemplate("BLOOD_EXAM",
                         new BlankTemplate("KAK",
                                           "KAK.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(1)));
        registerTemplate("SHORT_BLOOD_EXAM",
                         new BlankTemplate("KAK_3",
                                           "KAK_3.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(1)));
        registerTemplate("EXCREM_BLOOD",
                         new BlankTemplate("EXCR",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(4)));
        registerTemplate("PSA",
                         new BlankTemplate("PSA",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(5)));
        registerTemplate("MAMMAGRAPHIA",
                         new BlankTemplate("FLUR",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(4)));
        registerTemplate("CERVICAL_EXAM",
                         new BlankTemplate("CERVIX",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(5)));
        registerTemplate("ENDOSCOPY",
                         new BlankTemplate("EGDS",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        // Orders range from 1 to 6. Most codes share order 6, so among themselves they keep the
        // table's order.
        registerTemplate("HOLESTERIN",
                         new BlankTemplate("BIO",
                                           "un_small.udx",
                                           Integer.valueOf(0),
                                           Integer.valueOf(6)));
        registerTemplate("EXCREM",
                         new BlankTemplate("EXCREM",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("COLONOSCOPY",
                         new BlankTemplate("COLONOSCOPY",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("RENTGEN",
                         new BlankTemplate("RENTGEN",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("SPIROMETRY",
                         new BlankTemplate("SPIROMETRY",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("OAM",
                         new BlankTemplate("OAM",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("OAM_ZIMN",
                         new BlankTemplate("OAM_ZIMN",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("KOAGULOGRAMMA",
                         new BlankTemplate("KOAGULOGRAMMA",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("LUES",
                         new BlankTemplate("LUES",
                                           "un_small.udx",
                                           Integer.valueOf(0),
                                           Integer.valueOf(6)));
        registerTemplate("AIDS",
                         new BlankTemplate("AIDS",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("HEPATIT",
                         new BlankTemplate("HEPATIT",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("ENTEROBIO",
                         new BlankTemplate("ENTEROBIO",
                                           "un_small.udx",
                                           Integer.valueOf(0),
                                           Integer.valueOf(6)));
        registerTemplate("UZS",
                         new BlankTemplate("UZS",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("RSS",
                         new BlankTemplate("RSS",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
        registerTemplate("ECHO",
                         new BlankTemplate("RSS",
                                           "un_aver.udx",
                                           Integer.valueOf(1),
                                           Integer.valueOf(6)));
    }

    private void registerTemplate(final String testCode, final BlankTemplate template) {
        // The label comes from the catalog description of the key, not of the template's own code
        // argument. Registering a key again replaces the earlier template.
        template.setLabel(LabTestCatalog.getTestDescription(testCode));
        blanks.put(testCode, template);
    }

    private URL findBlankResource(final String fileName) {
        // Blank files are loaded from the classpath under /resources/blanks/; getResource returns
        // null for a missing file.
        URL source = this.getClass().getResource("/resources/blanks/" + fileName);
        return source;
    }
}
