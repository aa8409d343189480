/*
 * Builds a Swing panel for a physiotherapy, massage and exercise-therapy referral, laid out at
 * fixed coordinates, and offers it through DocumentForm. load writes the visit date, clinical
 * diagnosis and doctor into components whose names were set in initComponents. getValues reads
 * those components back into a key-to-text map and joins method, preparation, segment and count
 * into one prescription line. Changing the side combo refills the segment combo from a fixed list
 * for that side. load must run before getValues, which dereferences the stored case.
 */
package unnamed;

import casehistory.entity.Appearance;
import casehistory.entity.CaseDisease;
import casehistory.entity.Person;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.SDataTextField;
import ru.medsoftpro.util.SOptionPane;

public class PrescriptionForm extends JPanel implements DocumentForm{
    /**
     * Set by load and read by getValues for the patient's name; null until load runs.
     */
    private CaseDisease caseDisease;
    /**
     * Reads and writes component text by keys that match the names given to components in
     * initComponents.
     */
    private ComponentsManager componentsManager;
    /**
     * Parent window handed to the calendar helper in onDateButtonClicked.
     */
    final Window window;
    
    public PrescriptionForm(Window parent) {
        // Must come first: every component field, the two edit links included, is null until it
        // runs.
        initComponents();
        this.window = parent;
        // Created only once the named child components exist, since its keys refer to them.
        componentsManager = new ComponentsManager(this);
        // Together with setLineWrap(true) in initComponents, long diagnoses wrap at word
        // boundaries instead of mid-word.
        diagnosisArea.setWrapStyleWord(true);
        directDiagnosisArea.setWrapStyleWord(true);
       
        // Each edit link gets a listener built with this panel; prescriptionBox and preparatBox
        // are package-visible, so such classes can reach them.
        changeMethodButton.addListener(new PrescriptionSelectListener(this));
        changePreparatButton.addListener(new PreparatSelectListener(this));
        
        
    }
    
    @Override
    public boolean isRefreshNeeded() {
        // Always false; refresh below does nothing, so there is nothing to request.
        return false;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public void load(CaseDisease caseDisease, Appearance appearance, Date nextAppearDate) {
        this.caseDisease = caseDisease;
        DateFormat df = DateFormat.getDateInstance();
        // The date is shown in the default locale's medium date style; a null nextAppearDate makes
        // format throw.
        componentsManager.setTextToComponent("DATE_GIVE", df.format(nextAppearDate));
        componentsManager.setTextToComponent("DIAGNOSIS", caseDisease.getDiagnosisClin());
        componentsManager.setTextToComponent("DOCTOR", CaseHistoryUtil.getDoctorName(caseDisease));
        // Runs after the text fields are set, filling combo box models from a new ModelProvider.
        componentsManager.fillComboBoxModel(new ModelProvider());
        
    }

    @Override
    public Map getLineVisibility() {
        // No visibility map is offered; callers receive null.
        return null;
    }

    @Override
    public Map getValues() {
        // The map holds seven keys; SIDE is not one of them because each segment text from
        // getSegmentsForSide already names the side.
        Map values = new HashMap();
        Person p = caseDisease.getPerson();
        // A new HospitalDao looks the hospital name up on every call; nothing is cached.
        values.put("HOSPITAL", new HospitalDao().findStringValue("CORPORATE_NAME", ""));
        values.put("DOCTOR", componentsManager.getTextFromComponent("DOCTOR"));
        // Surname, name and patronymic separated by single spaces; a null part would appear as the
        // text null.
        values.put("SURNAME", p.getSurname()+" "+p.getName()+" "+p.getPatronymic());
        values.put("DIAGNOSIS", componentsManager.getTextFromComponent("DIAGNOSIS"));
        values.put("DIRECT_DIAGNOSIS", componentsManager.getTextFromComponent("DIRECT_DIAGNOSIS"));
        // Builds "method [preparation] на segment №count"; for example ДДТ, хлористый кальций,
        // левое бедро and 10 give "ДДТ хлористый кальций на левое бедро №10".
        StringBuilder presc = new StringBuilder();
        presc.append(componentsManager.getTextFromComponent("PRESCRIPTION")).append(" ");
        // A preparation that is empty or only whitespace is left out, giving "ДДТ на левое бедро
        // №10"; the default "без ничего" is not blank, so it is kept.
        if(!componentsManager.getTextFromComponent("PREPARAT").trim().isEmpty()){
            presc.append(componentsManager.getTextFromComponent("PREPARAT")).append(" ");
        }
        presc.append("на ");
        presc.append(componentsManager.getTextFromComponent("SEGMENT"));
        presc.append(" №");
        // The count is appended as typed, with no check that it is a number.
        presc.append(componentsManager.getTextFromComponent("NUMBER"));
        values.put("PRESCRIPTION", presc.toString());
        // Returns the field's current text, which the user or the calendar helper may have changed
        // since load.
        values.put("DATE_GIVE", componentsManager.getTextFromComponent("DATE_GIVE"));
        return values;
    }

    @Override
    public Map getUnderlines() {
        // No underline map is offered; callers receive null.
        return null;
    }

    /**
     * Nothing to do, matching isRefreshNeeded returning false.
     */
    @Override
    public void refresh() {
    }
    
    
    /**
     * Creates every component, then places each at a fixed x, y, width and height in an
     * AbsoluteLayout on a 970 by 440 panel; a width or height of -1 keeps that component's
     * preferred size.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        directionDiagnosisLabel = new JLabel();
        directDiagnosisScroll = new JScrollPane();
        directDiagnosisArea = new JTextArea();
        doctorLabel = new JLabel();
        doctorField = new JTextField();
        titleLabel = new JLabel();
        mainDiagnosisLabel = new JLabel();
        diagnosisScroll = new JScrollPane();
        diagnosisArea = new JTextArea();
        hintLabel = new JLabel();
        separator = new JSeparator();
        methodLabel = new JLabel();
        prescriptionBox = new JComboBox();
        preparatBox = new JComboBox();
        preparatLabel = new JLabel();
        numberBox = new JComboBox();
        procedureCountLabel = new JLabel();
        segmentBox = new JComboBox();
        segmentLabel = new JLabel();
        sideBox = new JComboBox();
        sideLabel = new JLabel();
        dateGiveField = new SDataTextField();
        calendarButton = new JButton();
        dateGiveLabel = new JLabel();
        changeMethodButton = new EditLink();
        changePreparatButton = new EditLink();

        setMinimumSize(new Dimension(970, 440));
        setPreferredSize(new Dimension(970, 440));
        setLayout(new AbsoluteLayout());

        // Font style 0 is plain; the hint label below uses 2, which is italic.
        directionDiagnosisLabel.setFont(new Font("Tahoma", 0, 12)); 
        directionDiagnosisLabel.setText("Диагноз направления");
        add(directionDiagnosisLabel, new AbsoluteConstraints(470, 110, -1, 20));

        directDiagnosisScroll.setMinimumSize(new Dimension(600, 44));
        directDiagnosisScroll.setPreferredSize(new Dimension(400, 44));

        directDiagnosisArea.setColumns(20);
        directDiagnosisArea.setFont(new Font("Tahoma", 0, 12)); 
        directDiagnosisArea.setLineWrap(true);
        directDiagnosisArea.setRows(5);
        // This name is the DIRECT_DIAGNOSIS key used by getValues; renaming any component here
        // breaks the matching key in load or getValues.
        directDiagnosisArea.setName("DIRECT_DIAGNOSIS"); 
        directDiagnosisArea.setPreferredSize(new Dimension(204, 44));
        directDiagnosisScroll.setViewportView(directDiagnosisArea);

        add(directDiagnosisScroll, new AbsoluteConstraints(470, 130, 430, 80));

        doctorLabel.setFont(new Font("Tahoma", 0, 12)); 
        doctorLabel.setText("Лечащий врач");
        add(doctorLabel, new AbsoluteConstraints(0, 410, -1, 20));

        doctorField.setFont(new Font("Tahoma", 0, 12)); 
        doctorField.setFocusCycleRoot(true);
        doctorField.setMinimumSize(new Dimension(130, 21));
        doctorField.setName("DOCTOR"); 
        doctorField.setPreferredSize(new Dimension(130, 21));
        add(doctorField, new AbsoluteConstraints(100, 410, 230, -1));

        titleLabel.setFont(new Font("Segoe UI", 0, 18)); 
        titleLabel.setForeground(new Color(0, 0, 153));
        titleLabel.setText("Направление на физиолечение, массаж, ЛФК");
        titleLabel.setVerticalAlignment(SwingConstants.TOP);
        titleLabel.setMinimumSize(new Dimension(530, 29));
        titleLabel.setPreferredSize(new Dimension(530, 29));
        add(titleLabel, new AbsoluteConstraints(0, 0, -1, -1));

        mainDiagnosisLabel.setFont(new Font("Tahoma", 0, 12)); 
        mainDiagnosisLabel.setText("Основной диагноз");
        add(mainDiagnosisLabel, new AbsoluteConstraints(0, 110, -1, 20));

        diagnosisScroll.setMinimumSize(new Dimension(600, 44));
        diagnosisScroll.setPreferredSize(new Dimension(400, 44));

        diagnosisArea.setColumns(20);
        diagnosisArea.setFont(new Font("Tahoma", 0, 12)); 
        diagnosisArea.setLineWrap(true);
        diagnosisArea.setRows(5);
        diagnosisArea.setName("DIAGNOSIS"); 
        diagnosisArea.setPreferredSize(new Dimension(204, 44));
        diagnosisScroll.setViewportView(diagnosisArea);

        add(diagnosisScroll, new AbsoluteConstraints(0, 130, 450, 80));

        hintLabel.setFont(new Font("SansSerif", 2, 12)); 
        hintLabel.setForeground(new Color(0, 0, 102));
        hintLabel.setText("При необходимости измените данные");
        hintLabel.setMinimumSize(new Dimension(300, 15));
        hintLabel.setPreferredSize(new Dimension(300, 15));
        add(hintLabel, new AbsoluteConstraints(0, 30, -1, 20));
        // The separator spans the full 970-pixel panel width under the hint.
        add(separator, new AbsoluteConstraints(0, 50, 970, 10));

        methodLabel.setFont(new Font("Tahoma", 0, 12)); 
        methodLabel.setText("Метод");
        add(methodLabel, new AbsoluteConstraints(0, 240, -1, 20));

        // Editable, so a method not in the list can be typed; the list only offers starting
        // choices.
        prescriptionBox.setEditable(true);
        prescriptionBox.setFont(new Font("Tahoma", 0, 12)); 
        prescriptionBox.setModel(new DefaultComboBoxModel(new String[] { "Амплипульс", "ДДТ" }));
        prescriptionBox.setName("PRESCRIPTION"); 
        prescriptionBox.setPreferredSize(new Dimension(150, 21));
        add(prescriptionBox, new AbsoluteConstraints(50, 240, 310, -1));

        preparatBox.setEditable(true);
        preparatBox.setFont(new Font("Tahoma", 0, 12)); 
        preparatBox.setModel(new DefaultComboBoxModel(new String[] { "без ничего", "хлористый кальций" }));
        preparatBox.setName("PREPARAT"); 
        preparatBox.setPreferredSize(new Dimension(160, 21));
        add(preparatBox, new AbsoluteConstraints(70, 280, 290, -1));

        preparatLabel.setFont(new Font("Tahoma", 0, 12)); 
        preparatLabel.setText("Препарат");
        add(preparatLabel, new AbsoluteConstraints(0, 280, 70, 20));

        numberBox.setEditable(true);
        numberBox.setFont(new Font("Tahoma", 0, 12)); 
        // Preset procedure counts; being editable, any other count can be typed and is copied
        // after № in getValues.
        numberBox.setModel(new DefaultComboBoxModel(new String[] { "3", "4", "5", "7", "10", "12", "15" }));
        numberBox.setMinimumSize(new Dimension(50, 19));
        numberBox.setName("NUMBER"); 
        numberBox.setPreferredSize(new Dimension(50, 21));
        add(numberBox, new AbsoluteConstraints(140, 320, -1, -1));

        procedureCountLabel.setFont(new Font("Tahoma", 0, 12)); 
        procedureCountLabel.setText("Количество процедур");
        add(procedureCountLabel, new AbsoluteConstraints(0, 320, -1, 20));

        segmentBox.setEditable(true);
        segmentBox.setFont(new Font("Tahoma", 0, 12)); 
        // Starts with one placeholder segment; the per-side lists replace it only when sideBox
        // fires an item event.
        segmentBox.setModel(new DefaultComboBoxModel(new String[] { "бедро" }));
        segmentBox.setMinimumSize(new Dimension(240, 19));
        segmentBox.setName("SEGMENT"); 
        segmentBox.setPreferredSize(new Dimension(240, 21));
        add(segmentBox, new AbsoluteConstraints(260, 360, 290, -1));

        segmentLabel.setFont(new Font("Tahoma", 0, 12)); 
        segmentLabel.setText("сегмент");
        add(segmentLabel, new AbsoluteConstraints(200, 360, -1, 20));

        sideBox.setEditable(true);
        sideBox.setFont(new Font("Tahoma", 0, 12)); 
        sideBox.setModel(new DefaultComboBoxModel(new String[] { "левая", "правая", "обе" }));
        sideBox.setMinimumSize(new Dimension(100, 19));
        sideBox.setName("SIDE"); 
        sideBox.setPreferredSize(new Dimension(100, 21));
        // The listener is added after setModel, so the initial selection of the first side fires
        // nothing, and segmentBox keeps its single starting item until the user changes side.
        sideBox.addItemListener(new ItemChangeListener(this));
        add(sideBox, new AbsoluteConstraints(70, 360, -1, -1));

        sideLabel.setFont(new Font("Tahoma", 0, 12)); 
        sideLabel.setText("сторона");
        add(sideLabel, new AbsoluteConstraints(10, 360, -1, 20));

        dateGiveField.setFont(new Font("Tahoma", 0, 12)); 
        dateGiveField.setName("DATE_GIVE"); 
        add(dateGiveField, new AbsoluteConstraints(80, 70, 80, -1));

        // The icon must be on the classpath at this path; otherwise getResource returns null and
        // the ImageIcon constructor throws.
        calendarButton.setIcon(new ImageIcon(getClass().getResource("/resources/image/calendar.png"))); 
        calendarButton.setMinimumSize(new Dimension(23, 23));
        calendarButton.setName("BTN_DATE_NEXT_APPEAR"); 
        calendarButton.setPreferredSize(new Dimension(23, 23));
        // Clicks go to an ActionForwarder built with this panel.
        calendarButton.addActionListener(new ActionForwarder(this));
        add(calendarButton, new AbsoluteConstraints(160, 70, -1, -1));

        dateGiveLabel.setFont(new Font("Tahoma", 0, 12)); 
        dateGiveLabel.setText("Дата выдачи");
        add(dateGiveLabel, new AbsoluteConstraints(0, 70, -1, 20));

        changeMethodButton.setText("изменить...");
        changeMethodButton.setFont(new Font("Tahoma", 0, 12)); 
        add(changeMethodButton, new AbsoluteConstraints(370, 240, 80, 20));

        changePreparatButton.setText("изменить...");
        changePreparatButton.setFont(new Font("Tahoma", 0, 12)); 
        add(changePreparatButton, new AbsoluteConstraints(370, 280, 80, 20));
    }
    
    /**
     * Maps selected index 0, 1, 2 to sides 1, 2, 3 (left, right, both). The event's state is not
     * checked, so the deselect and select events of one change each refill from the current index;
     * an index of -1, as with typed text in the editable box, leaves the segments as they are.
     */
    void onSideChanged(ItemEvent evt) {
        if (sideBox.getSelectedIndex() == 0) {
            fillSegments(getSegmentsForSide(1));
        } else if (sideBox.getSelectedIndex() == 1) {
            fillSegments(getSegmentsForSide(2));
        } else if (sideBox.getSelectedIndex() == 2) {
            fillSegments(getSegmentsForSide(3));
        }   
    }
    
    void onDateButtonClicked(ActionEvent evt) {
        // Hands the parent window and the issue-date field to SOptionPane's calendar helper.
        SOptionPane.setDateFromCalendarInField(window, dateGiveField);
    }
    
    /**
     * Clears the list, then adds each segment; the first item added becomes the selection, so
     * choosing the right side selects "правое надплечье". A null array makes the loop throw.
     */
    private void fillSegments(String[]segments){
        segmentBox.removeAllItems();
        for (String segment : segments) {
            segmentBox.addItem(segment);
        }
    }
    
    /**
     * Returns a new array on each call: 16 left and 16 right segments in matching order, or 6 for
     * both sides, all worded to follow the "на" added in getValues. Any other value returns null,
     * which fillSegments cannot take, but onSideChanged only passes 1 to 3.
     */
    private String[] getSegmentsForSide(int side){
        switch (side) {
            case 1: 
                return new String[] { "левое надплечье", "левый плечевой сустав", "левое плечо", "левый локтевой сустав",
                                "левое предплечье", "левый лучезапястный сустав", "левую кисть", "пальцы левой кисти",
                                "левую половину грудной клетки", "левый тазобедренный сустав", "левую ягодичную область",
                                "левое бедро", "левый коленный сустав", "левую голень", "левый голеностопный сустав", "левую стопу"};
            case 2: return new String[] { "правое надплечье", "правый плечевой сустав", "правое плечо", "правый локтевой сустав",
                                "правое предплечье", "правый лучезапястный сустав", "правую кисть", "пальцы правой кисти",
                                "правую половину грудной клетки", "правый тазобедренный сустав", "правую ягодичную область",
                                "правое бедро", "правый коленный сустав", "правую голень", "правый голеностопный сустав", "правую стопу"};
            case 3: return new String[] { "область шеи", "спину", "область грудной клетки", "тазобедренные суставы",
                                "нижние конечности", "область стоп"};
                           
        }
        return null;
        
    }
   
    /**
     * Package-visible, unlike the other components, so other classes in this package can read or
     * change these two boxes directly.
     */
    JComboBox prescriptionBox;
    JComboBox preparatBox;
    private JComboBox segmentBox;
    private JComboBox sideBox;
    private JComboBox numberBox;
    private JLabel sideLabel;
    private JLabel segmentLabel;
    private JLabel dateGiveLabel;
    private JLabel titleLabel;
    private JLabel procedureCountLabel;
    private JLabel directionDiagnosisLabel;
    private JLabel doctorLabel;
    private JLabel hintLabel;
    private JLabel mainDiagnosisLabel;
    private JLabel methodLabel;
    private JLabel preparatLabel;
    private JScrollPane directDiagnosisScroll;
    private JScrollPane diagnosisScroll;
    private JSeparator separator;
    private JTextField doctorField;
    private EditLink changePreparatButton;
    private EditLink changeMethodButton;
    /**
     * Named DATE_GIVE; load writes the formatted date here, and onDateButtonClicked passes it to
     * the calendar helper.
     */
    private SDataTextField dateGiveField;
    private JButton calendarButton;
    private JTextArea diagnosisArea;
    private JTextArea directDiagnosisArea;

}
