/*
 * Lets staff manage the bookings in one cabinet's schedule grid. They can book a person into a
 * slot, add a CITO record on a selected day, free or delete a record, and accept a slot. open
 * stores the context, loads the grid and blocks while the modal dialog is shown; afterwards the
 * caller reads the accepted slot from isSaved and getAppear. Each grid change and each action
 * calls updateButtons, which derives button states from the selection and then narrows them by the
 * session doctor's role. Every change is saved through HospitalDao as it happens, not on accept.
 */
package unnamed;

import casehistory.entity.CaseDisease;
import casehistory.entity.Person;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.wards.Cabinet;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

import ru.medsoftpro.util.SUtil;

public class ScheduleEditDialog extends JDialog {

    /**
     * EditRefreshListener also reads this field to reload the grid; it must be non-null when open
     * is given a cabinet.
     */
    GregorianCalendar date;
    /**
     * Set only when onAcceptClicked passes validation; records saved by other actions do not set
     * it.
     */
    private boolean saved = false;
    Shedule shedule;
    Cabinet cabinet;
    private JButton citoButton;
    private JButton deleteButton;
    private JButton planButton;
    private JButton acceptButton;
    private JLabel titleLabel;
    private JSeparator separator;
    private JLabel cabinetLabel;
    private JLabel monthLabel;
    private EditLink generateButton;
    WeekSchedulePanel grid;
    private JScrollPane scrollPane;

    public ScheduleEditDialog(Window parent) {
        super(parent, ModalityType.DOCUMENT_MODAL);
        initComponents();
        setLocationRelativeTo(parent);

        grid.setListener(new EditStateListener(this));
        generateButton.setListener(new EditRefreshListener(this));
    }

    /**
     * Resets all five controls together before updateButtons applies its restrictions.
     */
    private void setButtonsEnabled(boolean enabled) {
        citoButton.setEnabled(enabled);
        planButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
        acceptButton.setEnabled(enabled);
        generateButton.setEnabled(enabled);
    }

    /**
     * Starts with everything enabled and afterwards only disables. With nothing selected, all four
     * actions go off. With spare cells and an empty slot whose state is not 105, only plan and
     * CITO stay on. A slot holding a person loses plan and CITO, and also delete at state 105. A
     * selection without spare cells keeps only CITO, and loses it when a day is marked.
     */
    final void updateButtons() {
        setButtonsEnabled(true);

        AppearLabel currentAppear = grid.getSelectedAppear();

        boolean selectedFreeColumn = grid.hasSpareCells();
        boolean hasSelection = grid.hasSelection();

        // если не отмечено ни одной ячейки
        if (!selectedFreeColumn && !hasSelection) {
            acceptButton.setEnabled(false);
            planButton.setEnabled(false);
            deleteButton.setEnabled(false);
            citoButton.setEnabled(false);
        } else // есть отмеченные ячейки графика
        {
            if (selectedFreeColumn) {
                if (currentAppear != null) {
                    // если ячейка не занята
                    if (currentAppear.getAppear().getPerson() == null) {
                        // есть возможность запланировать, но нельзя удалить запись
                        if (currentAppear.getState() != 105) {
                            deleteButton.setEnabled(false);
                            acceptButton.setEnabled(false);
                        }
                    } else // есть пациент
                    {
                        if (currentAppear.getState() == 105) {
                            deleteButton.setEnabled(false);
                        }
                        citoButton.setEnabled(false);
                        planButton.setEnabled(false);
                    }
                }
            } else if (hasSelection) {
                if (grid.hasMarkedDay()) {
                    citoButton.setEnabled(false);
                }
                deleteButton.setEnabled(false);
                acceptButton.setEnabled(false);
                planButton.setEnabled(false);
            }
        }

        // Role rules run last and only disable. For example, a doctor who selects another doctor's
        // booked slot keeps accept but loses delete here. That doctor keeps generate only if
        // isCurrentCabinetShedule accepts the schedule.
        Integer level = LoginSession.getInstance().getDoctor().getLevel();

        if (level.equals(RoleCatalog.LEVEL_NURSE)) {
            acceptButton.setEnabled(false);
            generateButton.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) {
            acceptButton.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) {
            if (!CaseHistoryUtil.isOwnedByCurrentDoctor(currentAppear)) {
                deleteButton.setEnabled(false);
            }
            generateButton.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_DOCTOR)) {
            if (!CaseHistoryUtil.isOwnedByCurrentDoctor(currentAppear)) {
                deleteButton.setEnabled(false);
            }
            if (!CaseHistoryUtil.isCurrentCabinetShedule(shedule)) {
                generateButton.setEnabled(false);
            }
        }

        // Chief doctors and admins keep whatever the selection rules allowed.
        if (level.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR) || level.equals(RoleCatalog.LEVEL_ADMIN)) {
            // все права
        }
    }

    /**
     * The grid loads only when a cabinet is given. The call returns once the modal dialog closes.
     */
    public void open(Shedule shedule, Cabinet cabinet, GregorianCalendar date) {
        this.shedule = shedule;
        this.cabinet = cabinet;
        this.date = date;
        if (cabinet != null) {
            cabinetLabel.setText(cabinet.getCabinetName());
            grid.load(cabinet, ScheduleTimes.toCalendar(date.getTime()));
        }
        setVisible(true);
    }

    /**
     * A CITO record is deleted and its label removed from the selected column, which must hold it.
     * The grid is then disabled and locked and the dialog relaid out. Any other record, including
     * one with a null flag, is passed to CaseHistoryUtil.unlinkScheduleAppear while its links are
     * still set. Its person, visit links and dispensary are then cleared, it is saved, and it is
     * redrawn and selected again.
     */
    private void removeAppear(AppearLabel appearLabel) {
        //удаляем запись если она CITO
        if (appearLabel.getAppear().getCito() != null && appearLabel.getAppear().getCito() == true) {
            HospitalDao.deleteSheduleAppear(appearLabel.getAppear());
            grid.getSelectedColumn().removeAppear(appearLabel);
            grid.setGridEnabled(false);
            grid.setGridLocked(true);
            // обновить контрол
            this.revalidate();
        } else // если запись плановая
        {
            CaseHistoryUtil.unlinkScheduleAppear(appearLabel.getAppear());
            appearLabel.getAppear().setPerson(null);
            appearLabel.getAppear().setAppearFrom(null);
            appearLabel.getAppear().setAppearTo(null);
            appearLabel.getAppear().setDispensary(null);

            HospitalDao.saveSheduleAppear(appearLabel.getAppear());
            appearLabel.refresh();
            appearLabel.setSelected(true);
        }

    }

    /**
     * Null when no slot label is selected.
     */
    public SheduleAppear getAppear() {
        AppearLabel appearLabel = grid.getSelectedAppear();
        if (appearLabel == null) {
            return null;
        }
        return appearLabel.getAppear();
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * Passes with no selection. Fails with a message when a visit created from the slot exists and
     * is not marked deleted; a null flag counts as not deleted. Also fails when the visit the slot
     * came from belongs to a case flagged closed. For example, appearTo with deleted true moves on
     * to the closed-case check.
     */
    private boolean validateAppear() {
        SheduleAppear appear = getAppear();
        if (appear != null) {
            CaseDisease disease = null;
            if (appear.getAppearTo() != null && (appear.getAppearTo().getDeleted() == null || appear.getAppearTo().getDeleted() == false)) {
                SUtil.Msgbox(this, "Посещение из данной ячейки графика уже создано. Повторное создание невозможно.");
                return false;
            }
            if (appear.getAppearFrom() != null) {
                disease = appear.getAppearFrom().getCaseDisease();
            }
            if (disease != null && disease.getClosedCase() != null && disease.getClosedCase()) {
                SUtil.Msgbox(this, "Случай закрыт, добавление посещения невозможно");
                return false;
            }
        }
        return true;
    }

    /**
     * Records the session doctor as both creator id and doctor and stamps the current time;
     * callers set the CITO flag.
     */
    private void fillAppear(SheduleAppear appear, Person person) {
        appear.setPerson(person);
        LoginSession session = LoginSession.getInstance();
        appear.setDoctorCreatedId(session.getDoctor().getId());
        appear.setDoctor(session.getDoctor());
        appear.setDateCreate(new Date());
    }

    /**
     * Callers treat a null result as nothing chosen and stop.
     */
    private Person selectPerson() {
        PersonSelectDialog selectPerson = new PersonSelectDialog(this);
        selectPerson.openDialog();
        return selectPerson.getSelectedPerson();
    }

    /**
     * Plan, CITO and delete sit in a row above the grid and accept sits below the separator; each
     * button calls back here through its own listener class.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        scrollPane = new JScrollPane();
        grid = new WeekSchedulePanel();
        cabinetLabel = new JLabel();
        planButton = new JButton();
        citoButton = new JButton();
        deleteButton = new JButton();
        acceptButton = new JButton();
        separator = new JSeparator();
        generateButton = new EditLink();
        titleLabel = new JLabel();
        monthLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(955, 670));
        setPreferredSize(new Dimension(955, 670));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        scrollPane.setBorder(null);

        scrollPane.setViewportView(grid);

        getContentPane().add(scrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

        cabinetLabel.setBackground(new java.awt.Color(255, 255, 255));
        cabinetLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        cabinetLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)), javax.swing.BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        cabinetLabel.setOpaque(true);
        getContentPane().add(cabinetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 5, 310, 20));

        planButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        planButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
        planButton.setText("Планово");
        planButton.addActionListener(new PlanClickListener(this));

        getContentPane().add(planButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 50, 110, 30));

        citoButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        citoButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/addRed_22.png")));
        citoButton.setText("CITO");
        citoButton.addActionListener(new CitoClickListener(this));

        getContentPane().add(citoButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 50, 110, 30));

        deleteButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png")));
        deleteButton.setText("Удалить");
        deleteButton.addActionListener(new DeleteClickListener(this));

        getContentPane().add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 50, 110, 30));

        acceptButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        acceptButton.setText("Принять");
        acceptButton.addActionListener(new AcceptClickListener(this));

        getContentPane().add(acceptButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 600, 250, -1));

        getContentPane().add(separator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, 920, 10));

        generateButton.setText("Сгенерировать расписание");
        generateButton.setFont(new java.awt.Font("Tahoma", 0, 12));

        getContentPane().add(generateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 180, 20));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        titleLabel.setText("Расписание приема");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 150, 30));

        monthLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        monthLabel.setText("Кабинет");
        monthLabel.setName("LBL_MONTH");

        getContentPane().add(monthLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 5, 70, 20));

        pack();
    }//GEN-END:initComponents

    /**
     * The person is asked for first, so if no slot is selected after that, the choice is dropped
     * and nothing is saved. The slot's existing record is filled, marked not CITO and saved, and
     * the label is redrawn and reselected.
     */
    void onPlanClicked(ActionEvent evt) {//GEN-FIRST:event_onPlanClicked
        Person person = selectPerson();
        if (person == null) {
            return;
        }

        AppearLabel appearLabel = grid.getSelectedAppear();
        if (appearLabel == null) {
            return;
        }

        SheduleAppear appear = appearLabel.getAppear();
        fillAppear(appear, person);
        appear.setCito(false);
        HospitalDao.saveSheduleAppear(appear);
        appearLabel.refresh();
        appearLabel.setSelected(true);
        updateButtons();
    }//GEN-LAST:event_onPlanClicked

    /**
     * Returns without saving when no person is chosen or no column is selected. The grid is
     * re-enabled, undoing the disable that follows a CITO deletion.
     */
    void onCitoClicked(ActionEvent evt) {//GEN-FIRST:event_onCitoClicked
        Person person = selectPerson();
        if (person == null) {
            return;
        }

        AppearancePanel2 panel = grid.getSelectedColumn();
        if (panel == null) {
            return;
        }

        SheduleAppear appear = new SheduleAppear();
        fillAppear(appear, person);
        appear.setCito(true);
        appear.setDateAppear(panel.getDate());
        appear.setCabinet(cabinet);

        HospitalDao.saveSheduleAppear(appear);

        panel.addAppear(appear);

        grid.setGridEnabled(true);
        this.revalidate();
        updateButtons();
    }//GEN-LAST:event_onCitoClicked

    /**
     * A record created from a visit (appearFrom set) is refused before anything changes.
     */
    void onDeleteClicked(ActionEvent evt) {//GEN-FIRST:event_onDeleteClicked
        AppearLabel appearLabel = grid.getSelectedAppear();
        if (appearLabel == null) {
            return;
        }
        if (appearLabel.getAppear().getAppearFrom() != null) {
            SUtil.Msgbox(this, "Вы не можете удалить запись, заведенную из посещения");
            return;
        }
        removeAppear(appearLabel);
        updateButtons();
    }//GEN-LAST:event_onDeleteClicked

    /**
     * With no slot selected, validation passes and getAppear then returns null.
     */
    void onAcceptClicked(ActionEvent evt) {//GEN-FIRST:event_onAcceptClicked
        if (!validateAppear()) {
            return;
        }
        saved = true;
        dispose();
    }//GEN-LAST:event_onAcceptClicked
}
