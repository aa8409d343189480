/*
 * A JPA entity for the DOCUMENTS table that holds IDENTITY_CARD, SNILS, DOC, POLIS, SMO and DMO
 * values as length-limited strings, plus an integer polis status. It is the inverse side of a
 * one-to-one with Person: the link is stored and changed through Person's document field, and the
 * person field here only mirrors it. No accessor for the id is declared, so the id is read only by
 * the provider and by toString.
 */
package casehistory.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "DOCUMENTS")
public class Document implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The primary key column is DOCUMENT_ID, not ID as in the other entities here. The provider
     * fills it from a generator table, and no setter exists.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "DOCUMENT_ID")
    private Integer id;
    /**
     * mappedBy makes this the inverse side: the provider takes the link from Person.document, so
     * setPerson alone changes nothing in the database, and the two fields need to be set together.
     */
    @OneToOne(mappedBy = "document")
    private Person person;
    /**
     * Each string column has a fixed maximum length in generated DDL, from 20 here up to 100 for
     * the SMO and DMO columns, and stored values must fit those lengths.
     */
    @Column(name = "IDENTITY_CARD", length = 20)
    private String                        identityCard;
    @Column(name = "SNILS", length = 20)
    private String                        snils;
    @Column(name = "DOCUMENT_TYPE", length = 50)
    private String                        documentType;
    @Column(name = "DOC_SER", length = 30)
    private String                        docSer;
    @Column(name = "DOC_NOM", length = 30)
    private String                        docNom;
    @Column(name = "POLIS_SER", length = 40)
    private String                        polisSer;
    @Column(name = "POLIS_NOM", length = 40)
    private String                        polisNom;
    /**
     * Stored as a nullable Integer, unlike the string columns around it, so an unset status reads
     * back as null.
     */
    @Column (name = "POLIS_STATUS")
    private Integer polisStatus;
    @Column (name = "POLIS_OGRN", length = 20)
    private String polisOgrn;
    @Column (name = "SMO", length = 100)
    private String                        smo;
    @Column (name = "SMO_ADRESS", length = 100)
    private String                        smoAdress;
    @Column (name = "DMO_ADRESS", length = 100)
    private String                        dmoAdress;
    @Column (name = "DMO", length = 100)
    private String                        dmo;
    @Column (name = "DMO_SER", length = 50)
    private String                        dmoSer;
    @Column (name = "DMO_NOM", length = 50)
    private String                        dmoNom;

    public void setPerson(Person person) {
        this.person = person;
    }

    public Person getPerson() {
        return person;
    }


    public String getDmo() {
        return dmo;
    }

    public String getPolisOgrn() {
        return polisOgrn;
    }

    public Integer getPolisStatus() {
        return polisStatus;
    }

    public void setPolisOgrn(String polisOgrn) {
        this.polisOgrn = polisOgrn;
    }

    public void setPolisStatus(Integer polisStatus) {
        this.polisStatus = polisStatus;
    }

    public String getDmoAdress() {
        return dmoAdress;
    }

    public String getDmoNom() {
        return dmoNom;
    }

    public String getDmoSer() {
        return dmoSer;
    }

    public String getSmo() {
        return smo;
    }

    public String getSmoAdress() {
        return smoAdress;
    }

    public void setDmo(String dmo) {
        this.dmo = dmo;
    }

    public void setDmoAdress(String dmoAdress) {
        this.dmoAdress = dmoAdress;
    }

    public void setDmoNom(String dmoNom) {
        this.dmoNom = dmoNom;
    }

    public void setDmoSer(String dmoSer) {
        this.dmoSer = dmoSer;
    }

    public void setSmo(String smo) {
        this.smo = smo;
    }

    public void setSmoAdress(String smoAdress) {
        this.smoAdress = smoAdress;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getSnils() {
        return snils;
    }

    public void setSnils(String snils) {
        this.snils = snils;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocSer() {
        return docSer;
    }

    public void setDocSer(String docSer) {
        this.docSer = docSer;
    }

    public String getDocNom() {
        return docNom;
    }

    public void setDocNom(String docNom) {
        this.docNom = docNom;
    }

    public String getPolisSer() {
        return polisSer;
    }

    public void setPolisSer(String polisSer) {
        this.polisSer = polisSer;
    }

    public String getPolisNom() {
        return polisNom;
    }

    public void setPolisNom(String polisNom) {
        this.polisNom = polisNom;
    }

    /**
     * Prints only the id and does not read the person; an unsaved document prints documentId=null.
     */
    @Override
    public String toString() {
        return "casehistory.entity.Documents[ documentId=" + id + " ]";
    }

}
