/*
 * Stores a named block of panel text attached to a CaseDisease through TALON_ID. Many panels can
 * point at the same case.
 */
package casehistory.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "BLANK_PANEL")
public class BlankPanel {
    
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE)
    @Column(name = "ID")
    private Integer id;
    
    /**
     * Names are limited to 25 characters; the panel text is a LONG VARCHAR column.
     */
    @Column(name = "PANEL_NAME", length = 25)
    private String panelName;
    
    @Column(name = "PANEL", columnDefinition = "LONG VARCHAR")
    private String panel;
    
    /**
     * No fetch type is given, so the JPA default for many-to-one applies and the case is loaded
     * eagerly with each panel. This differs from the lazy links in Appearance.
     */
    @ManyToOne
    @JoinColumn(name = "TALON_ID")
    private CaseDisease talon;

    public Integer getId() {
        return id;
    }

    public String getPanelName() {
        return panelName;
    }

    public String getPanel() {
        return panel;
    }

    public CaseDisease getTalon() {
        return talon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPanelName(String panelName) {
        this.panelName = panelName;
    }

    public void setPanel(String panel) {
        this.panel = panel;
    }

    /**
     * Only this side holds the link, so the panel row records its case once it is saved.
     */
    public void setTalon(CaseDisease talon) {
        this.talon = talon;
    }
    
}
