/*
 * Modal form for a doctor's surname, name, patronymic, post, tab number, access level, cabinet and
 * password. Construction builds the generated layout, centres it, clears the password and fills
 * both combo boxes: cabinets through CabinetListModel and access levels from RoleCatalog, each
 * with an empty first entry. Pressing OK only notifies the InterformListener. Validation happens
 * later, when getKind runs findError and, if a field is wrong, asks the user whether to leave
 * without saving. getColumns supplies three column headers with matching widths.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.List;

import ru.medsoftpro.util.ComponentsManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;
import ru.medsoftpro.util.ToupleTwo;

public class DoctorEditDialog extends javax.swing.JDialog implements ReportItem
{
    /**
     * Receives the OK click. It is set only by the two-argument constructor and stays null when
     * the one-argument constructor is used.
     */
    private InterformListener listener;
    /** Creates new form DoctorEditDialog */
    public DoctorEditDialog(java.awt.Window parent,InterformListener L)
    {
        // Delegates all setup to the other constructor, so the form is fully built before the
        // listener is stored.
        this(parent);
        listener=L;
    }    
    
    public DoctorEditDialog(java.awt.Window parent)
    {
        // DOCUMENT_MODAL blocks input to the other windows of the parent's document while the
        // dialog is visible.
        super(parent,Dialog.ModalityType.DOCUMENT_MODAL);
        initialize(parent);
    }
    
    private void initialize(Component parent)
    {
        // initComponents must run first because the later steps use the fields it creates. It ends
        // with pack, which gives the dialog its size before it is centred on the parent.
        initComponents();
        setLocationRelativeTo(parent);
        // Overwrites the designer's placeholder password text, so the field starts empty and
        // findError rejects it until the user types something.
        passwordField.setText("");
        // The model's key CABINET matches cabinetBox's component name, which links the cabinet
        // list to that box.
        new ComponentsManager(this).fillComboBoxModel(new CabinetListModel(this));
        List<String>names=RoleCatalog.getRoleNames();
        // The blank entry at index 0 means "no level chosen"; findError rejects selected index 0.
        // The list is changed in place, so the list returned by getRoleNames must allow additions.
        names.add(0,"");
        fillComboBox(names);
    }
    private void fillComboBox(List<String> names)
    {
        // Clears the designer placeholders "1", "2" and "3" before the role names are added, so
        // only real names plus the blank entry remain.
        levelBox.removeAllItems();
        for(String s:names){levelBox.addItem(s);}
    }
    
    public void display()
    {
       // For a modal dialog, setVisible(true) blocks the caller until the dialog is hidden or
       // disposed.
       setVisible(true);
    }
   
  
    @Override
    public int getKind()
    {
        // Returns 1 when every field passes. For example, with only the password empty, findError
        // returns "не введен пароль" and the user sees that text in a confirmation box.
        String s=findError();
        if(s==null)
        {
            return 1;
        }else
        if(SUtil.Msgbox(this, "Ошибка при заполнении полей: "+s+". Выйти без сохранения?","Внимание", 
                4, new String[]{"ОК","Отмена"})==2)
        {
            // A Msgbox result of 2 maps to kind 2. Any other result, including a closed box, maps
            // to kind 3.
            return 2;
        }else
        {
            return 3;
        }
    }
    private String findError()
    {
        // Checks run top to bottom and only the first failure is reported. A trimmed surname equal
        // to "admin", such as " admin ", is rejected before the emptiness test.
        if(surnameField.getText().trim().equals("admin")){return "неверная фамилия";}
        if(surnameField.getText().trim().isEmpty()){return "не введена фамилия";}
        if(nameField.getText().trim().isEmpty()){return  "не введено имя";}
        if(patronymicField.getText().trim().isEmpty()){return "не введено отчество";}
        if(postField.getText().trim().isEmpty()){return "не введена должность врача";}
        // Index 0 is the blank entry added in initialize.
        if(levelBox.getSelectedIndex()==0){return "не выбран уровень доступа пользователя";}
        // A cabinet is required only when the chosen level name maps to RoleCatalog.LEVEL_DOCTOR.
        // A null selection is the leading null from CabinetListModel. The index check above
        // guarantees a real role name here, and getLevelByName must return non-null for it because
        // equals is called on the result.
        if(cabinetBox.getSelectedItem()==null && RoleCatalog.getLevelByName(levelBox.getSelectedItem().toString()).equals(RoleCatalog.LEVEL_DOCTOR)){return "не введено в каком кабинете работает врач";}
        // getPassword returns the typed characters, and a length of zero means the field is empty.
        if(passwordField.getPassword().length==0){return "не введен пароль";}
        // null signals that no error was found, which getKind maps to kind 1.
        return null;
    }
    @Override
    public ToupleTwo<String[],Integer[]> getColumns()
    {
        // The three headers line up by position with the widths 180, 80 and 160.
        return new ToupleTwo<>(
                new String[]{"ФИО","Должность","Кабинет"},
                new Integer[]{180,80,160});
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabinetLabel = new javax.swing.JLabel();
        doctorIdField = new javax.swing.JTextField();
        patronymicField = new javax.swing.JTextField();
        patronymicLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        surnameField = new javax.swing.JTextField();
        titleLabel = new javax.swing.JLabel();
        tabNumberLabel = new javax.swing.JLabel();
        cabinetBox = new javax.swing.JComboBox<>();
        postLabel = new javax.swing.JLabel();
        postField = new javax.swing.JTextField();
        passwordLabel = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        surnameLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        bottomSeparator = new javax.swing.JSeparator();
        topSeparator = new javax.swing.JSeparator();
        levelBox = new javax.swing.JComboBox<>();
        levelLabel = new javax.swing.JLabel();

        // Closing the window disposes it instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(330, 330));
        setPreferredSize(new java.awt.Dimension(345, 370));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cabinetLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        cabinetLabel.setText("Кабинет");
        getContentPane().add(cabinetLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, 60, 20));

        doctorIdField.setFont(new java.awt.Font("Tahoma", 0, 12));
        doctorIdField.setMinimumSize(new java.awt.Dimension(150, 21));
        // Each input's component name, such as DOCTOR_ID, is set here and is the only identifier
        // the field carries apart from its variable.
        doctorIdField.setName("DOCTOR_ID");
        doctorIdField.setPreferredSize(new java.awt.Dimension(70, 21));
        getContentPane().add(doctorIdField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 160, -1, -1));

        patronymicField.setFont(new java.awt.Font("Tahoma", 0, 12));
        patronymicField.setMinimumSize(new java.awt.Dimension(150, 21));
        patronymicField.setName("DOCTOR_PATRONYMIC");
        patronymicField.setPreferredSize(new java.awt.Dimension(150, 21));
        getContentPane().add(patronymicField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 220, -1));

        patronymicLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        patronymicLabel.setText("Отчество");
        getContentPane().add(patronymicLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, 20));

        nameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        nameField.setMinimumSize(new java.awt.Dimension(150, 21));
        nameField.setName("DOCTOR_NAME");
        nameField.setPreferredSize(new java.awt.Dimension(150, 21));
        getContentPane().add(nameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 220, -1));

        nameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        nameLabel.setText("Имя");
        getContentPane().add(nameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        surnameField.setFont(new java.awt.Font("Tahoma", 0, 12));
        surnameField.setMinimumSize(new java.awt.Dimension(150, 21));
        surnameField.setName("DOCTOR_SURNAME");
        surnameField.setPreferredSize(new java.awt.Dimension(150, 21));
        getContentPane().add(surnameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 220, -1));

        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        titleLabel.setText("Редактирование данных");
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 160, 30));

        tabNumberLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        tabNumberLabel.setText("Таб. номер");
        getContentPane().add(tabNumberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, -1, 20));

        cabinetBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Placeholder items; initialize replaces this model through CabinetListModel.
        cabinetBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cabinetBox.setName("CABINET");
        getContentPane().add(cabinetBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 220, 220, -1));

        postLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        postLabel.setText("Должность");
        getContentPane().add(postLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, 20));

        postField.setFont(new java.awt.Font("Tahoma", 0, 12));
        postField.setMinimumSize(new java.awt.Dimension(150, 21));
        postField.setName("POST");
        postField.setPreferredSize(new java.awt.Dimension(70, 21));
        getContentPane().add(postField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 130, 220, -1));

        passwordLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        passwordLabel.setText("Пароль");
        getContentPane().add(passwordLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 50, 20));

        passwordField.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Placeholder text, cleared in initialize.
        passwordField.setText("jPasswordField1");
        passwordField.setName("PASSWORD");
        getContentPane().add(passwordField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 260, 220, -1));

        surnameLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        surnameLabel.setText("Фамилия");
        getContentPane().add(surnameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, 20));

        okButton.setFont(new java.awt.Font("Tahoma", 0, 12));
        okButton.setText("ОК");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Routes the OK button to handleOk; no validation is done on the click itself.
                handleOk(evt);
            }
        });
        getContentPane().add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 300, 140, -1));
        getContentPane().add(bottomSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, 310, 10));
        getContentPane().add(topSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 310, 10));

        levelBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Designer placeholders, removed by fillComboBox.
        levelBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1", "2", "3" }));
        levelBox.setName("CMB_LEVEL");
        getContentPane().add(levelBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 190, 220, -1));

        levelLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        levelLabel.setText("Уровень");
        getContentPane().add(levelLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, -1, 20));

        // Sizes the dialog to the preferred size of its content.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void handleOk(ActionEvent evt)//GEN-FIRST:event_handleOk
    {//GEN-HEADEREND:event_handleOk
        // Passes null as the event argument. Checking the fields is left to getKind.
        listener.action(null);
    }//GEN-LAST:event_handleOk
    


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator bottomSeparator;
    /**
     * Raw JComboBox; its items are the cabinet names with a leading null.
     */
    private javax.swing.JComboBox cabinetBox;
    private javax.swing.JLabel cabinetLabel;
    private javax.swing.JTextField doctorIdField;
    /**
     * Raw JComboBox holding "" followed by the RoleCatalog role names.
     */
    private javax.swing.JComboBox levelBox;
    private javax.swing.JLabel levelLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JLabel patronymicLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel tabNumberLabel;
    private javax.swing.JLabel postLabel;
    private javax.swing.JTextField postField;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JPasswordField passwordField;
    private javax.swing.JTextField patronymicField;
    private javax.swing.JLabel surnameLabel;
    private javax.swing.JTextField surnameField;
    private javax.swing.JSeparator topSeparator;
    // End of variables declaration//GEN-END:variables

   
}
