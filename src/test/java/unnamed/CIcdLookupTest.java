/*
 * Seeds three MKB codes once, then checks the text search in DiagnosisSearchDialog,
 * DiagnosisPicker's lookup from code to diagnosis, and IcdCodeFilter's splitting of a criteria
 * string.
 */
package unnamed;

import static org.junit.Assert.*;

import MKB.Disease;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.medsoftpro.util.ToupleTwo;

/** ICD lookup by text over the MKB table, and code criteria. */
public class CIcdLookupTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        AStartTest.createDatabase();
        // Seeds only when J20 is missing, so later runs on the same database add no duplicate
        // codes.
        if (DiseaseDao.findByKd("J20") == null) {
            save("J20", "Острый бронхит");
            save("J45", "Астма");
            save("K29", "Гастрит и дуоденит");
        }
    }

    private static void save(String kd, String diagnosis) {
        Disease d = new Disease();
        d.setKd(kd);
        d.setDiagnosis(diagnosis);
        DiseaseDao.save(d);
    }

    @Test
    public void codeIsFoundByTextInTheSearchDialog() {
        DiagnosisSearchDialog dialog = new DiagnosisSearchDialog(null);
        // The upper-case query still finds the mixed-case diagnosis, and exactly one row, the
        // bronchitis code, matches.
        dialog.codeSearchField.setText("БРОНХ");
        dialog.codeSearchField.postActionEvent();
        assertEquals(1, dialog.diseaseTable.getTable().getRowCount());
        dialog.diseaseTable.getTable().setRowSelectionInterval(0, 0);
        assertEquals("J20", dialog.getSelectedCode());
        dialog.dispose();
    }

    @Test
    public void codeGivesItsDiagnosisOnlyWhenComplete() {
        assertEquals("Астма", DiagnosisPicker.getDiagnosisByCode("J45"));
        // A partial code and an unknown code both give an empty string rather than a near match.
        assertEquals("", DiagnosisPicker.getDiagnosisByCode("J4"));
        assertEquals("", DiagnosisPicker.getDiagnosisByCode("Z99"));
    }

    @Test
    public void criteriaAreSplitIntoCodesAndRanges() {
        // A00 becomes a single code and B10-B20 a range with its ends in first and second; junk
        // ends up in neither list.
        IcdCodeFilter filter = new IcdCodeFilter("A00, B10-B20,junk");
        assertEquals("[A00]", filter.getIcdCodes().toString());
        assertEquals(1, filter.getIcdRanges().size());
        ToupleTwo range = (ToupleTwo) filter.getIcdRanges().get(0);
        assertEquals("B10", range.first);
        assertEquals("B20", range.second);
    }
}
