/*
 * Modal editor for one insurer record, with a type combo and name, address and OGRN text fields
 * placed at fixed pixel positions. A caller builds the dialog and then calls open with a mode.
 * open stores the mode and blocks in setVisible until the dialog is hidden. The OK button forwards
 * to the listener given to the two-argument constructor. getKind runs validationError, whose
 * duplicate-name check depends on the mode that open stored. getColumns describes the three table
 * columns (type, name, address) used for the entered data.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleTwo;

/**
 * Диалог редактирования информации о страховой организации
 *
 */
public class InsurerEditDialog extends JDialog implements ReportItem {

    /**
     * Receives the OK-button notification; only the two-argument constructor assigns it.
     */
    private InterformListener listener;
    /**
     * Read by validationError: only mode 1 runs the duplicate-name lookup, so open must set this
     * before the dialog appears.
     */
    private int mode;// диалог запускается или на добавление, или на изменение -- 1-й или 2-й режим соответственно

    private JButton okButton;
    private JComboBox typeCombo;
    private JLabel nameLabel;
    private JLabel ogrnLabel;
    private JLabel addressLabel;
    private JLabel titleLabel;
    private JLabel typeLabel;
    private JSeparator topSeparator;
    private JSeparator bottomSeparator;
    private JTextField addressField;
    private JTextField nameField;
    private JTextField ogrnField;

    public InsurerEditDialog(Window parent, InterformListener listener) {
	this(parent);
	this.listener = listener;
    }

    public InsurerEditDialog(Window parent) {
	// Document modality blocks input to the other windows under the same top-level ancestor as the
	// parent while the dialog is visible.
	super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
	initAndCenter(parent);
    }

    private void initAndCenter(Component parent) {
	// Components are built and packed first so that centering uses the final dialog size.
	initComponents();
	setLocationRelativeTo(parent);
    }

    public void open(int mode) {
	// The mode is stored before setVisible because, for a modal dialog, setVisible does not return
	// until the dialog is hidden, and validation may run while it is open.
	this.mode = mode;
	setVisible(true);
    }
    
    /**
     * Определяет с каким кодом нужно закрыть диалог
     *
     * @return код закрытия
     */
    @Override
    public int getKind() {
	// Validation stops at the first failed check, so errors holds a single message; for example,
	// an empty name together with an empty address reports only the name.
	String errors = validationError();
	if (errors == null) {
	    return 1;
	} else {
	    // This prompt is reached only for invalid input, so 1 is returned only when every check
	    // passes. A Msgbox answer of 2 is passed through as 2, and any other answer becomes 3.
	    int answ = SUtil.Msgbox(this, "Ошибка при заполнении полей: " + errors + ". Выйти без сохранения?",
		    "Внимание", 4, new String[]{"ОК", "Отмена"});
	    if (answ == 2) {
		return 2;
	    } else {
		return 3;
	    }
	}
    }

    /**
     * Выполняет проверку данных.
     *
     * @return null, если ошибок нет, либо строку с перечисленными ошибками
     */
    private String validationError() {
	// The combo model is built from a two-item array, which selects the first item, so this fires
	// only if the selection is cleared or the model is replaced.
	if (typeCombo.getSelectedItem() == null) {
	    return "не выбран тип страховой организации";
	}
	// trim makes a name made only of spaces count as empty.
	if (nameField.getText().trim().isEmpty()) {
	    return "не введено название";
	}
	// Uniqueness is tested on the trimmed name and only in mode 1, so changing an existing record
	// while keeping its own name passes.
	if (mode == 1 && HospitalDao.insuranceExists(nameField.getText().trim())) {
	    return "такое название уже есть";
	}
	if (addressField.getText().trim().isEmpty()) {
	    return "не введен адрес";
	}
	
	return null;
    }

    /**
     * Выдает имена колонок для таблицы, в которой отображаются данные ввода
     *
     * @return пара значений - имена колонок и ширина каждой колонки в пикселях
     */
    @Override
    public ToupleTwo getColumns() {
	// Three columns with widths 60, 120 and 120 pixels, 300 in total. The two arrays must keep the
	// same length and order. OGRN gets no column.
	String colnames[] = new String[]{"Тип", "Название", "Адрес"};
	Integer width[] = new Integer[]{60, 120, 120};
	return new ToupleTwo(colnames, width);
    }
    
    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
	ogrnField = new JTextField();
	ogrnLabel = new JLabel();
	addressField = new JTextField();
	addressLabel = new JLabel();
	nameField = new JTextField();
	titleLabel = new JLabel();
	typeLabel = new JLabel();
	okButton = new JButton();
	topSeparator = new JSeparator();
	bottomSeparator = new JSeparator();
	typeCombo = new JComboBox<>();
	nameLabel = new JLabel();

	// Closing from the window frame disposes of the dialog instead of only hiding it.
	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	// pack sizes the dialog to its preferred size, and this minimum keeps it from shrinking below
	// the layout, whose widest rows end at x=530.
	setMinimumSize(new Dimension(555, 240));
	// AbsoluteConstraints take x, y, width and height, where -1 means the component's preferred
	// size on that axis.
	getContentPane().setLayout(new AbsoluteLayout());

	// Font style 0 is Font.PLAIN.
	ogrnField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	ogrnField.setMinimumSize(new Dimension(150, 21));
	ogrnField.setName("OGRN"); // NOI18N
	ogrnField.setPreferredSize(new Dimension(150, 21));
	// Rows are 30 pixels apart (type at y=40, name at 70, address at 100, OGRN at 130), with
	// labels at x=20 and inputs starting at x=100.
	getContentPane().add(ogrnField, new AbsoluteConstraints(100, 130, 170, -1));

	ogrnLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	ogrnLabel.setText("ОГРН");
	getContentPane().add(ogrnLabel, new AbsoluteConstraints(20, 130, -1, 20));

	addressField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	addressField.setMinimumSize(new Dimension(150, 21));
	addressField.setName("ADRESS"); // NOI18N
	addressField.setPreferredSize(new Dimension(150, 21));
	getContentPane().add(addressField, new AbsoluteConstraints(100, 100, 430, -1));

	addressLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	addressLabel.setText("Адрес");
	getContentPane().add(addressLabel, new AbsoluteConstraints(20, 100, -1, 20));

	nameField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	nameField.setMinimumSize(new Dimension(150, 21));
	nameField.setName("SMO_NAME"); // NOI18N
	nameField.setPreferredSize(new Dimension(150, 21));
	getContentPane().add(nameField, new AbsoluteConstraints(100, 70, 430, -1));

	titleLabel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
	titleLabel.setText("Редактирование данных");
	getContentPane().add(titleLabel, new AbsoluteConstraints(10, 0, 160, 30));

	typeLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	typeLabel.setText("Тип");
	getContentPane().add(typeLabel, new AbsoluteConstraints(20, 40, -1, 20));

	okButton.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	okButton.setText("ОК");
	okButton.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		onOkPressed(e);
	    }
	});
	getContentPane().add(okButton, new AbsoluteConstraints(390, 170, 140, -1));
	// The separator at y=160 divides the fields from the OK button at y=170; the one at y=30 lies
	// under the title.
	getContentPane().add(topSeparator, new AbsoluteConstraints(10, 160, 520, 10));
	getContentPane().add(bottomSeparator, new AbsoluteConstraints(10, 30, 520, 10));

	typeCombo.setFont(new Font("Tahoma", 0, 12)); // NOI18N
	typeCombo.setModel(new DefaultComboBoxModel<>(new String[]{"обязательное страхование", "добровольное страхование"}));
	typeCombo.setName("SMO_TYPE"); // NOI18N
	getContentPane().add(typeCombo, new AbsoluteConstraints(100, 40, 270, -1));
	
	nameLabel.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        nameLabel.setText("Название");
        getContentPane().add(nameLabel, new AbsoluteConstraints(20, 70, -1, 20));

	// pack has to come after every component is added so the computed size covers them all.
	pack();
    }

    private void onOkPressed(ActionEvent e) {
	// Passes null as the argument and leaves hiding or closing the dialog to the listener.
	listener.action(null);
    }
}
