/*
 * Books one person into a cabinet's schedule grid, either into an existing slot or as a new CITO
 * record on a selected day. The caller sets the person and dispensary and then calls open. open
 * blocks in setVisible because the dialog is modal; afterwards isSaved and getAppear give the
 * result. AppointmentStateListener and AppointmentRefreshListener reach the package-private
 * shedule, cabinet, date and grid fields. Saving writes through HospitalDao and closes the dialog.
 */
package unnamed;

import casehistory.entity.Dispensary;
import casehistory.entity.Person;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.wards.Cabinet;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

import ru.medsoftpro.util.SUtil;

public class AppointmentDialog extends JDialog {

    private Person person = null;
    /**
     * Passed through ScheduleTimes.toCalendar whenever the grid loads, so it must be non-null
     * before open or a refresh.
     */
    GregorianCalendar date;
    /**
     * May be null; AppointmentRefreshListener then creates, saves and stores a default schedule
     * here.
     */
    Shedule shedule;
    Cabinet cabinet;
    /**
     * Starts as the person's earlier booking passed to open; a successful save replaces it with
     * the new record.
     */
    private SheduleAppear appear = null;
    private Dispensary dispensary = null;
    private boolean saved = false;
    private JButton saveButton;
    private JLabel titleLabel;
    private JSeparator separator;
    private JLabel cabinetLabel;
    private JLabel monthLabel;
    private EditLink generateButton;
    WeekSchedulePanel grid;
    private JScrollPane scrollPane;

    public AppointmentDialog(Window parent) {
        super(parent, ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);
        grid.setListener(new AppointmentStateListener(this));
        generateButton.setListener(new AppointmentRefreshListener(this));
    }

    private void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    public void setDispensary(Dispensary dispensary) {
        this.dispensary = dispensary;
    }

    /**
     * The button starts disabled and is enabled in only two cases: a grid selection with no slot
     * label chosen, or a chosen slot with no person, a state other than 105 and spare cells
     * reported. A slot that already holds a patient leaves save disabled, and so does every
     * selection while person is null.
     */
    final void updateButtons() {
        this.setSaveEnabled(false);
        if (person == null) {
            return;
        }
        AppearLabel currentAppear = grid.getSelectedAppear();
        if (currentAppear == null && grid.hasSelection()) {
            saveButton.setEnabled(true);
        } else
        {
            // если ячейка пуста
            if (currentAppear != null && currentAppear.getAppear().getPerson() == null && currentAppear.getState() != 105) {
                if (grid.hasSpareCells()) {
                    saveButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * date must be non-null. With a null cabinet the label keeps its initial text, but the grid
     * still loads.
     */
    public void open(Shedule shedule, Cabinet cabinet, SheduleAppear appear, GregorianCalendar date) {
        this.shedule = shedule;
        this.cabinet = cabinet;
        this.date = date;
        if (cabinet != null) {
            cabinetLabel.setText(cabinet.getCabinetName());
        }
        this.appear = appear;
        grid.load(cabinet, ScheduleTimes.toCalendar(date.getTime()));
        setVisible(true);
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public SheduleAppear getAppear() {
        return appear;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * A null record means there was no earlier booking. A record flagged CITO is deleted. Any
     * other record, including one with a null flag, stays as a free slot by clearing its person.
     */
    private void removeAppear(SheduleAppear appear) {
        if (appear == null) {
            return;
        }
        //удаляем запись если она CITO
        if (appear.getCito() != null && appear.getCito() == true) {
            HospitalDao.deleteSheduleAppear(appear);
        } else // если запись плановая
        {
            appear.setPerson(null);
            HospitalDao.saveSheduleAppear(appear);
        }
    }

    /**
     * Places the widgets at fixed pixel positions with the grid in a borderless scroll pane; open
     * replaces cabinetLabel's initial text when a cabinet is given.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        scrollPane = new JScrollPane();
        grid = new WeekSchedulePanel();
        titleLabel = new JLabel();
        saveButton = new JButton();
        separator = new JSeparator();
        generateButton = new EditLink();
        monthLabel = new JLabel();
        cabinetLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(955, 670));
        setPreferredSize(new Dimension(932, 670));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        scrollPane.setBorder(null);

        scrollPane.setViewportView(grid);

        getContentPane().add(scrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        titleLabel.setText("Расписание приема");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 140, 30));

        saveButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        saveButton.setText("Записать");
        saveButton.addActionListener(new SaveClickListener(this));

        getContentPane().add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 600, 250, -1));

        getContentPane().add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, 920, 10));

        generateButton.setText("Сгенерировать расписание");
        generateButton.setFont(new java.awt.Font("Tahoma", 0, 12));

        getContentPane().add(generateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 180, 20));

        monthLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        monthLabel.setText("Кабинет");
        monthLabel.setName("LBL_MONTH");

        getContentPane().add(monthLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 5, 70, 20));

        cabinetLabel.setBackground(new java.awt.Color(255, 255, 255));
        cabinetLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        cabinetLabel.setText("Хирургический кабинет");
        cabinetLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)), javax.swing.BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        cabinetLabel.setOpaque(true);
        getContentPane().add(cabinetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 5, 310, 20));

        pack();
    }//GEN-END:initComponents

    /**
     * With a slot selected, its record is reused and marked not CITO; otherwise, with a day column
     * selected, a new CITO record gets that column's date and this cabinet. With neither selected
     * nothing happens.
     */
    void onSaveClicked(ActionEvent evt) {
        // A record with a visit created from it (appearTo) keeps its date, so rebooking is refused
        // before anything changes.
        if (appear != null && appear.getAppearTo() != null) {
            SUtil.Msgbox(this, "Невозможно изменить дату талона, так как из данного талона уже создано посещение");
            return;
        }
        LoginSession session = LoginSession.getInstance();
        if (grid.getSelectedAppear() != null) {
            //удаляем запись если она CITO
            removeAppear(appear);
            // The previous booking held in appear is released just above, before this field is
            // overwritten.
            appear = grid.getSelectedAppear().getAppear();
            this.appear.setPerson(person);
            this.appear.setCito(false);
            appear.setDoctor(session.getDoctor());
            appear.setDispensary(dispensary);
            HospitalDao.saveSheduleAppear(appear);
            saved = true;
            this.dispose();

        } else if (grid.getSelectedColumn() != null) {
            //удаляем запись если она CITO
            removeAppear(appear);

            // The same release comes first; a new record is built because the column has no slot
            // to reuse.
            AppearancePanel2 panel = grid.getSelectedColumn();
            appear = new SheduleAppear();
            appear.setPerson(person);
            appear.setCito(true);
            appear.setDateAppear(panel.getDate());
            appear.setCabinet(cabinet);
            appear.setDoctor(session.getDoctor());
            appear.setDispensary(dispensary);
            HospitalDao.saveSheduleAppear(appear);

            saved = true;
            this.dispose();
        }
    }//GEN-LAST:event_onSaveClicked
}
