/*
 * Shows a cabinet's weekly appointment grid with buttons to book planned or urgent visits, clear,
 * print and accept them. The cabinet combo drives reloadDoctor, which loads the cabinet, its first
 * schedule, a doctor list and the grid. The cabinet, shedule and calendar fields it sets are then
 * used by the button handlers. Each button reaches its on...Click method through a small listener
 * class. Most handlers save through HospitalDao, recompute the buttons with updateButtonStates,
 * and end by closing the DAO session.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.Person;
import casehistory.entity.Shedule;
import casehistory.entity.SheduleAppear;
import casehistory.entity.wards.Cabinet;
import casehistory.entity.wards.Doctor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleTwo;

public class SchedulePanel extends JPanel implements EventHandler {
	/**
	 * Set to the current date by refresh and reloadDoctor. onAcceptClick passes its time to the
	 * acceptance dialog.
	 */
	GregorianCalendar calendar;
	Shedule shedule;
        /**
         * Stays null until a cabinet name is selected, and updateButtonStates disables generation
         * while it is null.
         */
        Cabinet cabinet =null;
	private InterformListener listener;
	Window window;
        private EditLink userLabel;
        private JButton extraButton;
        private JButton deleteButton;
        private JButton plannedButton;
        private JButton printButton;
        private JButton acceptButton;
        private JComboBox cabinetCombo;
        private JComboBox doctorCombo;
        private JLabel cabinetLabel;
        private JLabel doctorLabel;
        private JLabel titleLabel;
        private EditLink generateButton;
        WeekSchedulePanel scheduleView;
        private JTextField doctorField;	

    public SchedulePanel(Window window, InterformListener listener) {
        // Must run first, because every component field is null until initComponents creates it.
        initComponents();
        this.window = window;
        this.listener = listener;
        scheduleView.setListener(new RefreshListener3(this));
        generateButton.setListener(new ScheduleOpenListener(this));
        new ComponentsManager(this).fillComboBoxModel(new CabinetListModel2(false));
        userLabel.setListener(new EmptyInterformListener(this));
        scheduleView.setGridHeight(510);
    }
    /**
     * Requires cabinet to be non-null. Its name is chosen again in the refilled list, so the list's
     * listener re-reads the cabinet with its doctors and reloads the grid.
     */
    public void reloadCabinet(){
        String name = cabinet.getCabinetName();
        new ComponentsManager(this).fillComboBoxModel(new CabinetListModel2(false));
        cabinetCombo.setSelectedItem(name);
    }
    @Override
    public void handle(Object param) {

    }

    private void setButtonsEnabled(boolean enabled) {
        extraButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
        plannedButton.setEnabled(enabled);
        printButton.setEnabled(enabled);
        generateButton.setEnabled(enabled);
        acceptButton.setEnabled(enabled);
    }

    final void updateButtonStates() {
        // Every button starts enabled, and each rule below only disables, so a button stays on
        // only when no rule turns it off.
        setButtonsEnabled(true);
        AppearLabel appearLabel = scheduleView.getSelectedAppear();
        SheduleAppear appear = null;
        if (appearLabel != null) {
            // The visit is read again by id, so the person and acceptance checks use the stored
            // record rather than the copy held by the label.
            appear = HospitalDao.findSheduleAppear(appearLabel.getAppear().getId());
        }
        // With a slot selected: a booked slot cannot be booked again, and if it is also past it
        // cannot be deleted. A free slot has nothing to print, delete or accept.
        if (scheduleView.hasSpareCells()) {
            if (appearLabel != null) {
                if (appear.getPerson() != null) {
                    // 105 - past slot
                    if (appearLabel.getState() == 105) {
                        deleteButton.setEnabled(false);
                    }
                    plannedButton.setEnabled(false);
                    extraButton.setEnabled(false);
                } else {
                    printButton.setEnabled(false);
                    deleteButton.setEnabled(false);
                    acceptButton.setEnabled(false);
                }
                if (appear.getAppearTo() != null) {
                    acceptButton.setEnabled(false);
                }
                // Past slots, state 105, can never be booked, whether free or taken.
                if (appearLabel.getState() == 105) {
                    plannedButton.setEnabled(false);
                    extraButton.setEnabled(false);
                }
            }
        } else {
            // Without spare cells, only an urgent visit can be added to a selected day, and not
            // when the view reports a marked day. With nothing selected, only generation remains.
            if (scheduleView.hasSelection()) {
                plannedButton.setEnabled(false);
                printButton.setEnabled(false);
                deleteButton.setEnabled(false);
                acceptButton.setEnabled(false);
                if (scheduleView.hasMarkedDay()) {
                    extraButton.setEnabled(false);
                }
            } else {
                printButton.setEnabled(false);
                deleteButton.setEnabled(false);
                plannedButton.setEnabled(false);
                extraButton.setEnabled(false);
                acceptButton.setEnabled(false);
            }
        }
        if (cabinet == null) {
            generateButton.setEnabled(false);
        }
        // Role rules run after the slot rules. For example, a registrar on a booked, past, not yet
        // accepted slot ends with delete, planned and urgent off from the slot rules and accept
        // off by role, leaving print and generation on if a cabinet is set.
        Integer drLevel = LoginSession.getInstance().getDoctor().getLevel();
        if (drLevel.equals(RoleCatalog.LEVEL_NURSE)) {
            if (!CaseHistoryUtil.isSheduleAppearOfCurrentDoctor(appear)) {
                deleteButton.setEnabled(false);
            }
            acceptButton.setEnabled(false);
            generateButton.setEnabled(false);
        } else {
            if (drLevel.equals(RoleCatalog.LEVEL_REGISTRAR)) {
                acceptButton.setEnabled(false);
            } else {
                if (drLevel.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) {
                    if (!CaseHistoryUtil.isSheduleAppearOfCurrentDoctor(appear)) {
                        deleteButton.setEnabled(false);
                    }
                    generateButton.setEnabled(false);
                } else {
                    if (drLevel.equals(RoleCatalog.LEVEL_DOCTOR)) {
                        if (!CaseHistoryUtil.isSheduleAppearOfCurrentDoctor(appear)) {
                            deleteButton.setEnabled(false);
                        }
                        if (!CaseHistoryUtil.isCurrentCabinetShedule(shedule)) {
                            generateButton.setEnabled(false);
                        }
                    }
                }
            }
        }
        if (drLevel.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR) || drLevel.equals(RoleCatalog.LEVEL_ADMIN)) {
        }
    }
	/**
	 * Picks the user's cabinet, or the first one for the admin surname or an empty session cabinet
	 * name. Selecting fires the cabinet listener, so reloadDoctor also runs. The lines below then
	 * load the cabinet, doctors and grid again before the panel is shown.
	 */
	public void refresh() {
		LoginSession ls = LoginSession.getInstance();
        Doctor user = ls.getDoctor();
                if (cabinetCombo.getItemCount() > 0) {
                    if (user.getSurname().equals("admin") || ls.getCabinetName2().isEmpty()) {
                        cabinetCombo.setSelectedIndex(0);
                    } else {
                        cabinetCombo.setSelectedItem(ls.getCabinetName2());
                    }
                }
                doctorField.setText(CaseHistoryUtil.formatShortName(user.getSurname(), user.getName(), user.getPatronymic()));
                if (cabinetCombo.getSelectedItem() != null) {
                // If nothing is selected, cabinet keeps its previous value, possibly null, and the
                // grid is loaded with it.
                cabinet = HospitalDao.findCabinetByName(cabinetCombo.getSelectedItem().toString());
                    shedule = HospitalDao.findFirstShedule(cabinet);
                    doctorCombo.setModel(new DoctorComboModel2(this, cabinet));
                    if (cabinet.getListDoctor().size() > 0) {
                        doctorCombo.setSelectedIndex(0);
                    }
                    }
                calendar=ScheduleTimes.toCalendar(new Date());
                // The view receives a calendar rebuilt from the field's time, not the field
                // itself.
                scheduleView.load(cabinet, ScheduleTimes.toCalendar(calendar.getTime()));
                setVisible(true);
		
	}
    /**
     * The same loading as refresh, without choosing a cabinet or showing the panel. It is called
     * whenever the cabinet combo fires.
     */
    public void reloadDoctor() {
        LoginSession ls = LoginSession.getInstance();
        Doctor user = ls.getDoctor();
        doctorField.setText(CaseHistoryUtil.formatShortName(user.getSurname(), user.getName(), user.getPatronymic()));
        if (cabinetCombo.getSelectedItem() != null) {
            cabinet = HospitalDao.findCabinetByName(cabinetCombo.getSelectedItem().toString());
            shedule = HospitalDao.findFirstShedule(cabinet);
            doctorCombo.setModel(new DoctorComboModel2(this, cabinet));
            // Preselecting the first doctor lets a booking go ahead without the "no doctor"
            // message in selectPerson.
            if (cabinet.getListDoctor().size() > 0) {
                doctorCombo.setSelectedIndex(0);
            }
        }
        calendar = ScheduleTimes.toCalendar(new Date());
        scheduleView.load(cabinet, ScheduleTimes.toCalendar(calendar.getTime()));

    }

    /**
     * An urgent visit exists only as its own record, so it is deleted and its label removed from
     * the selected column, and the grid is disabled and locked. A planned slot is kept and emptied
     * instead.
     */
    private void clearAppear(AppearLabel label) {
        if ((label.getAppear().getCito()) != null && label.getAppear().getCito()) {
            HospitalDao.deleteSheduleAppear(label.getAppear());
            scheduleView.getSelectedColumn().removeAppear(label);
            scheduleView.setGridEnabled(false);
            scheduleView.setGridLocked(true);
            revalidate();
        } else {
            // The appear is unlinked while its person and visit references are still set, before
            // they are cleared below.
            CaseHistoryUtil.unlinkScheduleAppear(label.getAppear());
            label.getAppear().setPerson(null);
            label.getAppear().setAppearFrom(null);
            label.getAppear().setAppearTo(null);
            label.getAppear().setDispensary(null);
            HospitalDao.saveSheduleAppear(label.getAppear());
            label.refresh();
            // refresh resets the label to unselected colours, so the selection highlight is
            // restored here.
            label.setSelected(true);
        }
    }

	/**
	 * Fills in the booking only and does not save it. The creator is the logged-in doctor, while
	 * the attending doctor is whichever doctor the combo shows now.
	 */
	private void assignPerson(SheduleAppear sheduleAppear, Person p) {
		sheduleAppear.setPerson(p);
		Integer id=LoginSession.getInstance().getDoctor().getId();
		sheduleAppear.setDoctorCreatedId(id);
                Doctor doc=(Doctor)doctorCombo.getSelectedItem();
                sheduleAppear.setDoctor(doc);
		sheduleAppear.setDateCreate(new Date());
	}

	/**
	 * Returns null either when no doctor is chosen, after a message, or when the dialog ends with
	 * no person picked. Every caller then stops.
	 */
	private Person selectPerson() {
		if(doctorCombo.getSelectedItem()==null){
                    SUtil.Msgbox(window, "Не выбран врач");
                    return null;
                }
		PersonSelectDialog selectDialog = new PersonSelectDialog(window);
		selectDialog.openDialog();
		return selectDialog.getSelectedPerson();
	}

	private void initComponents() {

		doctorField = new JTextField();
		userLabel = new EditLink();
		doctorCombo = new JComboBox();
		cabinetLabel = new JLabel();
		scheduleView = new WeekSchedulePanel();
		printButton = new JButton();
		deleteButton = new JButton();
		extraButton = new JButton();
		plannedButton = new JButton();
		generateButton = new EditLink();
		titleLabel = new JLabel();
		doctorLabel = new JLabel();
		cabinetCombo = new JComboBox();
		acceptButton=new JButton();
		setMinimumSize(new Dimension(1005, 680));
		setPreferredSize(new Dimension(1005, 680));
		// All components are placed by fixed pixel positions, and the action buttons are stacked
		// at x=940 from y=100 down to y=230.
		setLayout(new AbsoluteLayout());
		
		doctorField.setEditable(false);
		doctorField.setBackground(new Color(255, 255, 255));
		doctorField.setFont(new Font("Tahoma", 0, 13));
		doctorField.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createLineBorder(new Color(153, 153, 153)),
				BorderFactory.createEmptyBorder(1, 2, 1, 2)));
		add(doctorField, new AbsoluteConstraints(810, 10, 190,  -1));
		
		userLabel.setText("Пользователь");
		userLabel.setFont(new Font("Tahoma", 1, 12)); 
		add(userLabel, new AbsoluteConstraints(710, 10, 100, 20));
		
		doctorCombo.setFont(new Font("Tahoma", 0, 12));
		doctorCombo.setName("DOCTOR");
		doctorCombo.addActionListener(new CabinetComboListener(this));
		add(doctorCombo, new AbsoluteConstraints(400, 40, 250,  -1));
		
		cabinetLabel.setFont(new Font("Tahoma", 1, 13));
		cabinetLabel.setText("Кабинет");
		cabinetLabel.setName("LBL_MONTH");
		add(cabinetLabel, new AbsoluteConstraints(330, 10, 70, 20));
		
		add(scheduleView, new AbsoluteConstraints(10, 70,  -1, 600));
		
		printButton.setFont(new Font("Tahoma", 0, 12));
		printButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/print.png")));
		printButton.setToolTipText("Распечатать талон");
		printButton.addActionListener(new PrintActionListener2(this));
		add(printButton, new AbsoluteConstraints(940, 190, 60, 30));
		
		deleteButton.setFont(new Font("Tahoma", 0, 12));
		deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/delete22.png")));
		deleteButton.setToolTipText("Удалить");
		deleteButton.addActionListener(new DeleteActionListener(this));
		add(deleteButton, new AbsoluteConstraints(940, 160, 60, 30));
		
		extraButton.setFont(new Font("Tahoma", 0, 12));
		extraButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/addRed_22.png")));
		extraButton.setToolTipText("Экстренный прием");
		extraButton.addActionListener(new ExtraAppearActionListener(this));
		add(extraButton, new AbsoluteConstraints(940, 130, 60, 30));
		
		plannedButton.setFont(new Font("Tahoma", 0, 12));
		plannedButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/add_22.png")));
		plannedButton.setToolTipText("Плановый прием");
		plannedButton.addActionListener(new PlannedAppearActionListener(this));
		add(plannedButton, new AbsoluteConstraints(940, 100, 60, 30));
		
		generateButton.setText("Сгенерировать расписание");
		generateButton.setFont(new Font("Tahoma", 0, 12));
		add(generateButton, new AbsoluteConstraints(10, 30, 180, 20));
		
		titleLabel.setFont(new Font("Tahoma", 1, 16)); 
		titleLabel.setForeground(new Color(0, 51, 102));
		titleLabel.setText("Расписание приема");
		add(titleLabel, new AbsoluteConstraints(10, 0, 260,  -1));
		
		doctorLabel.setFont(new Font("Tahoma", 1, 13));
		doctorLabel.setText("Врач");
		doctorLabel.setName("LBL_MONTH");
		add(doctorLabel, new AbsoluteConstraints(330, 40, 70, 20));
		
		cabinetCombo.setFont(new Font("Tahoma", 0, 12));
		cabinetCombo.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
		cabinetCombo.setName("CABINET");
		cabinetCombo.addActionListener(new CabinetSelectListener(this));
		add(cabinetCombo, new AbsoluteConstraints(400, 10, 250, -1));

		acceptButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/patient_32.png")));
		acceptButton.setToolTipText("Принять");
		acceptButton.addActionListener(new AcceptActionListener(this));
		add(acceptButton, new AbsoluteConstraints(940, 230, 60, 40));




	}

	/**
	 * Doctor changes need no handling here, because assignPerson reads the doctor combo's
	 * selection at booking time.
	 */
	void handleEvent(ActionEvent e){

	}

	/**
	 * Prints a ticket for the selected visit. With no selection, nothing is printed and the
	 * session is left open.
	 */
	final void onPrintClick(ActionEvent event) {
		AppearLabel appear = scheduleView.getSelectedAppear();
		if (appear == null) {
            return;
        }
		AppearTicketFiller filler = new AppearTicketFiller(window);
		filler.fillAndShow(appear.getAppear());
		HospitalDao.closeSession();
	}

	/**
	 * Clears the selected visit, then recomputes the buttons, because the slot may now be free or
	 * gone.
	 */
	final void onDeleteClick(ActionEvent event) {
		AppearLabel appear = scheduleView.getSelectedAppear();
		if (appear == null) {
            return;
        }
		clearAppear(appear);
		updateButtonStates();
		HospitalDao.closeSession();
	}

	/**
	 * The person is asked for before the column is checked, so a person chosen with no day
	 * selected is dropped.
	 */
	final void onCitoClick(ActionEvent event) {
		Person p = selectPerson();
		if (p == null) {
            return;
        }
		AppearancePanel2 slot = scheduleView.getSelectedColumn();
		if (slot == null) {
            return;
        }
		// A new record is built rather than filling a slot: it is urgent, dated to the column's
		// date, and tied to the current cabinet.
		SheduleAppear ap = new SheduleAppear();
    	assignPerson(ap, p);
		ap.setCito(true);
		ap.setDateAppear(slot.getDate());
                ap.setCabinet(cabinet);
        // Saved before it is added to the column, so the new label holds the stored record.
        HospitalDao.saveSheduleAppear(ap);
		slot.addAppear(ap);
		scheduleView.setGridEnabled(true);
		revalidate();
		updateButtonStates();
		HospitalDao.closeSession();
	}

	/**
	 * Books a person into the selected existing slot, reusing the label's own SheduleAppear and
	 * marking it as not urgent.
	 */
	final void onPlannedClick(ActionEvent event) {
		Person p = selectPerson();
		if (p == null) {
            return;
        }
		AppearLabel label = scheduleView.getSelectedAppear();
		if (label == null) {
            return;
        }
		SheduleAppear ap = label.getAppear();
		assignPerson(ap, p);
		ap.setCito(false);
        HospitalDao.saveSheduleAppear(ap);
		label.refresh();
		label.setSelected(true);
		updateButtonStates();
		HospitalDao.closeSession();
	}

	final void onCabinetChanged(ActionEvent event) {
                reloadDoctor();
	}

	/**
	 * Stops when there is no selected label, when the label has no visit, or when the visit is
	 * already accepted.
	 */
	final void onAcceptClick(ActionEvent event) {
                AppearLabel label = scheduleView.getSelectedAppear();
		if (label == null) {
                    return;
                }
                if(label.getAppear()==null){
                    return;
                }
                if(label.getAppear().getAppearTo()!=null){
                    return;
                }
		SheduleAppear ap = HospitalDao.findSheduleAppear(label.getAppear().getId());
                ScheduleAppearanceDialog appearDialog=new ScheduleAppearanceDialog(window);
		// The dialog gets the panel's calendar date and the freshly read visit. Nothing is changed
		// unless it reports a save.
		appearDialog.showSchedule(calendar.getTime(),ap);
		if(appearDialog.isSaved()){
                    Appearance appear=appearDialog.getAppearance();
			ap.setAppearTo(appear);
                        // The case disease and the appearance are saved before the visit that
                        // points to them.
                        HospitalDao.saveCaseDisease(appear.getCaseDisease());
			HospitalDao.saveAppearance(appear);
			HospitalDao.saveSheduleAppear(ap);
			label.refresh();
			// Listeners are told of the new appearance with code 157.
			listener.action(new ToupleTwo(157,appear));
		}
	}


}
