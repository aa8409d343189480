/*
 * Holds three diagnosis codes with their texts and rewrites them into disease storage through
 * DiseaseDao. The constructor fills the map. sync first deletes any stored disease it finds for
 * each code, then saves a new Disease with that code and text for each code the lookup no longer
 * finds.
 */
package unnamed;

import MKB.Disease;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CovidDiseaseCatalog {
    
    private final Map diagnoses;
    
    public CovidDiseaseCatalog() {
        diagnoses = new HashMap();
        fillDiagnoses();
    }

    public void sync() {
        for (String code : (Set<String>)diagnoses.keySet()) {
            Disease disease = DiseaseDao.findByKd(code);
            if (disease != null) {
                DiseaseDao.delete(disease);
            }
        }
        
        for (String code : (Set<String>)diagnoses.keySet()) {
            if (DiseaseDao.findByKd(code) == null) {
                Disease disease = new Disease();
                disease.setKd(code);
                disease.setDiagnosis((String)diagnoses.get(code));
                DiseaseDao.save(disease);
            }
        }
    }
    
    private void fillDiagnoses() {
        diagnoses.put("U07.0", "Расстройство, связанное с вейпингом");
        diagnoses.put("U07.1", "COVID-19, вирус идентифицирован");
        diagnoses.put("U07.2", "COVID-19, вирус не идентифицирован");
    }
}
