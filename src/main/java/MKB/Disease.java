/*
 * Maps rows of the MKB table to diagnosis entries, each holding a code (kd) and a text, and
 * exposes them as two-column table rows. Equality and hash code rest only on the code. Two entries
 * with the same code but different ids or texts therefore count as the same element in sets and
 * maps.
 */
package MKB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ru.medsoftpro.util.table.TableRow;

@Entity
@Table(name = "MKB")
public class Disease extends TableRow {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;

    @Column(name = "KOD_DIAGNOSIS")
    private String kd;

    @Column(name = "DIAGNOSIS")
    private String diagnosis;

    // <editor-fold defaultstate="collapsed" desc="      GETTERS">
    public String getDiagnosis() {
        return diagnosis;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public String getKd() {
        return kd;
    }
    //</editor-fold> 
    
    // <editor-fold defaultstate="collapsed" desc="      SETTERS">
    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKd(String kd) {
        this.kd = kd;
    }
    //</editor-fold> 

    @Override
    public Object getColumnValue(int columnIndex) {
        // Column 0 shows the code and column 1 the diagnosis text. Any other index yields an empty
        // string rather than null.
        switch (columnIndex) {
            case 0:
                return getKd();

            case 1:
                return getDiagnosis();

            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Disease)) {
            return false;
        }
        // Compares only the codes of the two entries; id and diagnosis text play no part.
        return (((Disease) o).getKd()).equals(this.getKd());
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0; otherwise the code's own hash is used. Like equals, it looks
        // only at kd, so equal entries get equal hashes.
        return getKd() == null ? 0 : getKd().hashCode();
    }
}
