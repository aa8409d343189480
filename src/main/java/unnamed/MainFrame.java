/*
 * Builds the main window: a toolbar, a content panel that screens are placed into, and a menu bar.
 * Each menu item and button gets a small listener object that holds this frame and calls one of
 * its on… handlers. Nearly every handler only forwards a fixed integer code to the
 * InterformListener given to the constructor, so the meaning of a command is decided there.
 * onUpdateProgram instead drives a ServerManager directly. applyState is the access gate: it
 * re-enables every item, then disables items by current screen and, while an appointment is
 * selected, by the logged-in user's level and the selected disease.
 */
package unnamed;

import casehistory.Main;
import casehistory.entity.CaseDisease;
import casehistory.utilities.HibernateUtil;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import ru.medsoftpro.updateProgs.FrameVersion;
import ru.medsoftpro.updateProgs.ServerManager;
import ru.medsoftpro.util.InterformListener;
import ru.medsoftpro.util.SUtil;

/**
 * Главный фрейм истории болезни.
 */
public class MainFrame extends JFrame implements FrameVersion{
    /** Слушатель событий формы. */
    InterformListener listener;
    /**
     * Host for screen panels. initComponents places it at y = 30, under the toolbar, and
     * getContentPanel hands it out.
     */
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton backButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton helpButton;
    private javax.swing.JButton sessionButton;
    private javax.swing.JMenuItem aboutItem;
    private javax.swing.JMenuItem ambulatoryCardItem;
    private javax.swing.JMenuItem helpItem;
    private javax.swing.JMenuItem dispensaryJournalItem;
    private javax.swing.JMenuItem exitItem;
    private javax.swing.JMenuItem importDataItem;
    private javax.swing.JMenuItem admissionJournalItem;
    private javax.swing.JMenuItem authorizationItem;
    private javax.swing.JMenuItem networkSettingsItem;
    private javax.swing.JMenuItem settingsItem;
    private javax.swing.JMenuItem templatesItem;
    private javax.swing.JMenuItem statisticsItem;
    private javax.swing.JMenuItem titlePageItem;
    private javax.swing.JMenuItem scheduleItem;
    private javax.swing.JMenuItem reportFormsItem;
    private javax.swing.JMenuItem updateItem;
    private javax.swing.JMenuItem versionItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenu serviceMenu;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JMenu printMenu;
    private javax.swing.JPopupMenu.Separator fileSeparatorBeforeExit;
    private javax.swing.JPopupMenu.Separator fileSeparatorAfterSchedule;
    private javax.swing.JPopupMenu.Separator serviceSeparatorAfterNetwork;
    private javax.swing.JPopupMenu.Separator fileSeparatorAfterDispensary;
    private javax.swing.JPopupMenu.Separator serviceSeparatorAfterAuthorization;
    private javax.swing.JPopupMenu.Separator helpSeparator;
    private javax.swing.JToolBar toolBar;
    /**
     * Starts empty. Only updateSessionStatus sets its text.
     */
    private javax.swing.JLabel sessionStatusLabel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JToolBar.Separator toolBarSeparator;
    /**
     * Extra top-level menu. Outside code shows or hides it, and relabels its single item, through
     * setVisibleVersion.
     */
    private javax.swing.JMenu updateMenu;
    private javax.swing.JPopupMenu.Separator serviceSeparatorAfterTemplates;

    /**
     * Конструктор.
     * @param listener Слушатель событий формы.
     */
    public MainFrame(InterformListener listener) {
        // Must run first: every field used below is created there, and its pack() call fixes the
        // frame size that setCenter needs to center the window.
        initComponents();
        SUtil.setCenter(this);
        this.listener = listener;
        // Stays null if the image cannot be read. A missing resource makes getResource return
        // null, which ImageIO.read rejects with an exception. The catch logs that exception at
        // SEVERE, and setIconImage then receives null.
        BufferedImage appIcon = null;
        try {
            appIcon = ImageIO.read(this.getClass().getResource("/resources/image/caseHistory.png"));
        } catch (Exception ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.setIconImage(appIcon);
        // The help button has no action listener. It, the toolbar separator and the session button
        // are all hidden after construction, so only the back and save buttons show.
        this.helpButton.setVisible(false);
        this.toolBarSeparator.setVisible(false);
        // initComponents sets DO_NOTHING_ON_CLOSE, so the window's close box acts only through
        // this listener.
        this.addWindowListener(new CloseWindowListener(this));
        this.sessionButton.setVisible(false);
    }

    /**
     * Включает или отключает пункты меню.
     * @param enabled Включен ли пункт.
     */
    private void setMenuItemsEnabled(boolean enabled)
    {

        // Walks three levels. The bar's elements are the JMenus. Each JMenu's sub-element is its
        // popup menu, and the popup's elements are the items. Separators are not MenuElements, so
        // they never reach the check, and the top-level menus themselves are not switched.
        // Example: fileMenu → popup → scheduleItem, ambulatoryCardItem, admissionJournalItem,
        // dispensaryJournalItem, reportFormsItem, exitItem.
        MenuElement[] mainElements = menuBar.getSubElements();
        MenuElement[] subElemens;
        for (MenuElement mainElement : mainElements)
        {
            subElemens = mainElement.getSubElements();
            for (MenuElement subElement : subElemens)
            for (MenuElement element : subElement.getSubElements()) {
                // JMenu is itself a JMenuItem, so a nested submenu would be switched while its own
                // items would not. None of the menus built in initComponents nests one.
                if (element instanceof JMenuItem)
                    ((JMenuItem) element).setEnabled(enabled);
            }
        }

    }

    /**
     * Применяет состояние ограничение доступа к меню
     */
    public void applyState(Screen screen, AppointmentPanel appPanel, CaseHistoryPanel2 histPane) {
        // Resets first because the two helpers below only ever disable. Without the reset, items
        // turned off for an earlier screen or selection would stay off. exitItem, aboutItem,
        // updateItem and versionItem are never disabled by either helper.
        setMenuItemsEnabled(true);
        // appPanel and histPane must be non-null. Both helpers only disable, so the final state is
        // the union of their restrictions whatever order they run in.
        applyViewRestrictions(screen, appPanel.hasSelection(), histPane.hasCase());

        // Role and disease rules apply only while an appearance is selected. With none, only the
        // screen rules hold, whatever the user's level.
        if (appPanel.getSelectedAppear() != null) {
            applyDiseaseRestrictions(appPanel.getSelectedAppear().getCaseDisease());
        }
    }

    /**
     * Disables a fixed set of items per screen; screens not listed keep everything enabled.
     * selection is read only for TABLE_PATIENT and opened only for AMBULAT_CARD. Example:
     * TABLE_PATIENT with no selection turns off titlePageItem, helpItem, statisticsItem and
     * admissionJournalItem; with a selection, only admissionJournalItem goes off.
     */
    private void applyViewRestrictions(Screen screen, boolean selection, boolean opened) {
        switch (screen) {
            case TABLE_PATIENT:
                if (!selection) {
                    titlePageItem.setEnabled(false);
                    helpItem.setEnabled(false);
                    statisticsItem.setEnabled(false);
                }
                admissionJournalItem.setEnabled(false);
                break;
            // PATIENT leaves the print items enabled. It disables authorization, import, and every
            // File item except admissionJournalItem and exitItem.
            case PATIENT:
                authorizationItem.setEnabled(false);
                ambulatoryCardItem.setEnabled(false);
                reportFormsItem.setEnabled(false);
                dispensaryJournalItem.setEnabled(false);
                scheduleItem.setEnabled(false);
                importDataItem.setEnabled(false);
                break;
            // SHEDULE and DISP_TABLE each disable their own File item, plus the three print items
            // and importDataItem.
            case SHEDULE:
                scheduleItem.setEnabled(false);
                titlePageItem.setEnabled(false);
                helpItem.setEnabled(false);
                statisticsItem.setEnabled(false);
                importDataItem.setEnabled(false);
                break;
            case DISP_TABLE:
                dispensaryJournalItem.setEnabled(false);
                titlePageItem.setEnabled(false);
                helpItem.setEnabled(false);
                statisticsItem.setEnabled(false);
                importDataItem.setEnabled(false);
                break;
            case REPORT:
                authorizationItem.setEnabled(false);
                reportFormsItem.setEnabled(false);
                titlePageItem.setEnabled(false);
                helpItem.setEnabled(false);
                statisticsItem.setEnabled(false);
                importDataItem.setEnabled(false);
                break;
            // BLANKS matches REPORT except that reportFormsItem stays enabled.
            case BLANKS:
                authorizationItem.setEnabled(false);
                titlePageItem.setEnabled(false);
                helpItem.setEnabled(false);
                statisticsItem.setEnabled(false);
                importDataItem.setEnabled(false);
                break;
            case AMBULAT_CARD:
                ambulatoryCardItem.setEnabled(false);
                helpItem.setEnabled(false);
                importDataItem.setEnabled(false);

                // With a case open in the ambulatory card, four File items also go off: report
                // forms, dispensary journal, schedule and admission journal.
                if (opened) {
                    helpItem.setEnabled(false);
                    reportFormsItem.setEnabled(false);
                    dispensaryJournalItem.setEnabled(false);
                    scheduleItem.setEnabled(false);
                    admissionJournalItem.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Role rules are keyed on the logged-in doctor's level from LoginSession, compared with equals
     * because level is an Integer. A level matching none of the five RoleCatalog constants leaves
     * the menu as the screen rules set it.
     */
    private void applyDiseaseRestrictions(CaseDisease disease) {
        Integer level = LoginSession.getInstance().getDoctor().getLevel();
        if (level.equals(RoleCatalog.LEVEL_NURSE)) { // Медсотрудник
            // Отключаем кнопки для чужих заболеваний
            if (!CaseHistoryUtil.isCurrentCabinetDisease(disease)) {
                helpItem.setEnabled(false);
                statisticsItem.setEnabled(false);
                titlePageItem.setEnabled(false);
            }
            settingsItem.setEnabled(false);
            reportFormsItem.setEnabled(false);
            templatesItem.setEnabled(false);
            networkSettingsItem.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_REGISTRAR)) { // Регистратор
            helpItem.setEnabled(false);
            settingsItem.setEnabled(false);
            reportFormsItem.setEnabled(false);
            templatesItem.setEnabled(false);
            networkSettingsItem.setEnabled(false);
            // Отключаем кнопки для чужих заболеваний
            if (disease == null || !disease.getDoctor().getLevel().equals(RoleCatalog.LEVEL_REGISTRAR)) {
                statisticsItem.setEnabled(false);
                titlePageItem.setEnabled(false);
            }
        } else if (level.equals(RoleCatalog.LEVEL_DEPUTY_DOCTOR)) { // Зам.глав. врача по л/работе
            reportFormsItem.setEnabled(false);
            settingsItem.setEnabled(false);
            networkSettingsItem.setEnabled(false);
            helpItem.setEnabled(false);
            statisticsItem.setEnabled(false);
            titlePageItem.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_DOCTOR)) { // Врач
            settingsItem.setEnabled(false);
            networkSettingsItem.setEnabled(false);
        } else if (level.equals(RoleCatalog.LEVEL_CHIEF_DOCTOR)) { // Главный врач
            networkSettingsItem.setEnabled(false);
        }
    }

    /**
     * Возвращает JFrame.
     * @return JFrame.
     */
    public JFrame getJFrame(){
        return this;
    }

    /**
     * Устанавливает видимость пункта меню обновления и текст этого пункта.
     * @param val Видимость пункта меню обновления.
     * @param command Текст пункта меню обновления.
     */
    public void setVisibleVersion(Boolean val, String command){
        // val is unboxed, so it must not be null. command replaces the label that initComponents
        // gives versionItem.
        updateMenu.setVisible(val);
        versionItem.setText(command);
    }

    /**
     * Hides or shows networkSettingsItem together with serviceSeparatorAfterTemplates, the
     * separator that initComponents places between templatesItem and authorizationItem.
     */
    public void setNetworkSettingsVisible(Boolean val) {
        networkSettingsItem.setVisible(val);
        serviceSeparatorAfterTemplates.setVisible(val);
    }

    /**
     * Возвращает панель, на которую добавляются JPanel экранов приложения.
     * @return Панель.
     */
    public javax.swing.JPanel getContentPanel(){
        return contentPanel;
    }

    /**
     * Visibility and enabled state of the save button are set separately. After construction it is
     * both visible and enabled.
     */
    public void setSaveVisible(boolean value) {
        saveButton.setVisible(value);
    }

    public void setSaveEnabled(boolean value) {
        saveButton.setEnabled(value);
    }

    /**
     * Only enables or disables the back button; it is never hidden.
     */
    public void setBackEnabled(boolean state) {
        backButton.setEnabled(state);
    }

    /**
     * Инициализация компонентов.
     */
    private void initComponents()
    {

        // Every component is created before any is configured or added, so the wiring below may
        // refer to any of them regardless of order.
        contentPanel = new javax.swing.JPanel();
        toolBar = new javax.swing.JToolBar();
        backButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        toolBarSeparator = new javax.swing.JToolBar.Separator();
        helpButton = new javax.swing.JButton();
        sessionStatusLabel = new javax.swing.JLabel();
        sessionButton = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        scheduleItem = new javax.swing.JMenuItem();
        fileSeparatorAfterSchedule = new javax.swing.JPopupMenu.Separator();
        ambulatoryCardItem = new javax.swing.JMenuItem();
        admissionJournalItem = new javax.swing.JMenuItem();
        dispensaryJournalItem = new javax.swing.JMenuItem();
        fileSeparatorAfterDispensary = new javax.swing.JPopupMenu.Separator();
        reportFormsItem = new javax.swing.JMenuItem();
        fileSeparatorBeforeExit = new javax.swing.JPopupMenu.Separator();
        exitItem = new javax.swing.JMenuItem();
        printMenu = new javax.swing.JMenu();
        titlePageItem = new javax.swing.JMenuItem();
        statisticsItem = new javax.swing.JMenuItem();
        helpItem = new javax.swing.JMenuItem();
        serviceMenu = new javax.swing.JMenu();
        settingsItem = new javax.swing.JMenuItem();
        networkSettingsItem = new javax.swing.JMenuItem();
        serviceSeparatorAfterNetwork = new javax.swing.JPopupMenu.Separator();
        templatesItem = new javax.swing.JMenuItem();
        serviceSeparatorAfterTemplates = new javax.swing.JPopupMenu.Separator();
        authorizationItem = new javax.swing.JMenuItem();
        serviceSeparatorAfterAuthorization = new javax.swing.JPopupMenu.Separator();
        importDataItem = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        aboutItem = new javax.swing.JMenuItem();
        helpSeparator = new javax.swing.JPopupMenu.Separator();
        updateItem = new javax.swing.JMenuItem();
        updateMenu = new javax.swing.JMenu();
        versionItem = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1024, 768));
        // AbsoluteLayout places each child at a fixed x, y. A width or height of -1 means the
        // child's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        contentPanel.setBorder(new javax.swing.border.MatteBorder(null));
        contentPanel.setMinimumSize(new java.awt.Dimension(1005, 680));
        contentPanel.setPreferredSize(new java.awt.Dimension(1005, 680));
        // y = 30 puts the panel directly under the toolbar, which is given height 30 below. pack()
        // sizes the frame from the panel's 1005×680 preferred size and the bars, bounded below by
        // the 1024×768 minimum.
        getContentPane().add(contentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, -1));

        toolBar.setFloatable(false);
        toolBar.setRollover(true);

        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/btn_back.png"))); // NOI18N
        backButton.setFocusable(false);
        backButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        backButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Each button and menu item gets its own small listener object holding this frame. The
        // listener calls the matching on… method, so those handlers can stay package-private.
        backButton.addActionListener(new BackButtonListener2(this));
        toolBar.add(backButton);

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/save.png"))); // NOI18N
        saveButton.setFocusable(false);
        saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveButton.setName("BTN_SAVE"); // NOI18N
        saveButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        saveButton.addActionListener(new SaveButtonListener(this));
        toolBar.add(saveButton);

        toolBar.add(toolBarSeparator);

        helpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/help.png"))); // NOI18N
        helpButton.setFocusable(false);
        helpButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        helpButton.setName("BTN_HELP"); // NOI18N
        helpButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        toolBar.add(helpButton);

        getContentPane().add(toolBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 30));
        // The status label and the session button are fixed at x = 680 and x = 600 on the
        // toolbar's row. The constructor hides the button.
        getContentPane().add(sessionStatusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 0, 290, 20));

        sessionButton.setText("Сессия");
        sessionButton.addActionListener(new SessionStatusListener(this));
        getContentPane().add(sessionButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 0, -1, 20));

        fileMenu.setText("Файл");
        // Font style 0 is Font.PLAIN; every menu and item uses plain SansSerif 12.
        fileMenu.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        scheduleItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        scheduleItem.setText("Расписание");
        scheduleItem.addActionListener(new DispatchActionListener(this));
        fileMenu.add(scheduleItem);
        fileMenu.add(fileSeparatorAfterSchedule);

        ambulatoryCardItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ambulatoryCardItem.setText("Амбулаторная карта");
        ambulatoryCardItem.addActionListener(new AmbulatoryCardListener(this));
        fileMenu.add(ambulatoryCardItem);

        admissionJournalItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        admissionJournalItem.setText("Журнал приема");
        admissionJournalItem.addActionListener(new AdmissionJournalListener(this));
        fileMenu.add(admissionJournalItem);

        dispensaryJournalItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dispensaryJournalItem.setText("Диспансерный журнал");
        dispensaryJournalItem.addActionListener(new DispensaryJournalListener(this));
        fileMenu.add(dispensaryJournalItem);
        fileMenu.add(fileSeparatorAfterDispensary);

        reportFormsItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        reportFormsItem.setText("Отчетные формы");
        reportFormsItem.addActionListener(new ReportFormsListener(this));
        fileMenu.add(reportFormsItem);
        fileMenu.add(fileSeparatorBeforeExit);

        exitItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        exitItem.setText("Выход");
        exitItem.addActionListener(new ExitListener(this));
        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        printMenu.setText("Печать");
        printMenu.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        titlePageItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        titlePageItem.setText("Титульный лист");
        titlePageItem.addActionListener(new TitlePageListener(this));
        printMenu.add(titlePageItem);

        statisticsItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statisticsItem.setText("Статистическая карта");
        statisticsItem.addActionListener(new StatisticsListener(this));
        printMenu.add(statisticsItem);

        helpItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        helpItem.setText("Справки...");
        helpItem.addActionListener(new HelpListener(this));
        printMenu.add(helpItem);

        menuBar.add(printMenu);

        serviceMenu.setText("Сервис");
        serviceMenu.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        settingsItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        settingsItem.setText("Настройки");
        settingsItem.addActionListener(new SettingsListener(this));
        serviceMenu.add(settingsItem);

        networkSettingsItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        networkSettingsItem.setText("Сетевые настройки...");
        networkSettingsItem.addActionListener(new NetworkSettingsListener(this));
        serviceMenu.add(networkSettingsItem);
        serviceMenu.add(serviceSeparatorAfterNetwork);

        templatesItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        templatesItem.setText("Редактирование шаблонов...");
        templatesItem.addActionListener(new TemplatesListener(this));
        serviceMenu.add(templatesItem);
        serviceMenu.add(serviceSeparatorAfterTemplates);

        authorizationItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        authorizationItem.setText("Авторизация...");
        authorizationItem.addActionListener(new AuthorizationListener(this));
        serviceMenu.add(authorizationItem);
        serviceMenu.add(serviceSeparatorAfterAuthorization);

        importDataItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        importDataItem.setText("Импорт данных...");
        importDataItem.addActionListener(new ImportDataListener(this));
        serviceMenu.add(importDataItem);

        menuBar.add(serviceMenu);

        helpMenu.setText("Справка");
        helpMenu.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        aboutItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        aboutItem.setText("О программе...");
        aboutItem.addActionListener(new AboutListener(this));
        helpMenu.add(aboutItem);
        helpMenu.add(helpSeparator);

        updateItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        updateItem.setText("Обновить программу");
        updateItem.addActionListener(new UpdateProgramListener(this));
        helpMenu.add(updateItem);

        menuBar.add(helpMenu);

        updateMenu.setText("Обновление!");
        updateMenu.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        versionItem.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Default label until setVisibleVersion replaces it.
        versionItem.setText("Версия 1.4.41");
        versionItem.addActionListener(new ForwardActionListener(this));
        updateMenu.add(versionItem);

        menuBar.add(updateMenu);

        setJMenuBar(menuBar);

        // Sizes the frame from the preferred sizes set above. The constructor centers the window
        // using this size.
        pack();
    }



    /**
     * Save handler. Like the other on… methods it only passes a fixed integer to listener.action,
     * so listener must be non-null and the code's meaning lives in the InterformListener
     * implementation.
     */
    void onSave(ActionEvent evt)                             {
        // Each handler sends the code whose MainCommandListener case does what the item's text
        // says.
        listener.action(23);

    }

    /**
     * Обработчик нажатия на кнопку возврата.
     * @param evt Событие.
     */
    void onBack(ActionEvent evt)
    {
        listener.action(3);
    }

    void onSchedule(ActionEvent evt)
    {
        listener.action(41);
    }

    void onSettings(java.awt.event.ActionEvent evt)
    {
        listener.action(7);
    }

    final void onAdmissionJournal(java.awt.event.ActionEvent evt)
    {
        listener.action(1);
    }

    final void onAbout(java.awt.event.ActionEvent evt)
    {
        listener.action(9);
    }

    /**
     * Sends 45, the same code as onPrintCard, so the receiver cannot tell these two events apart.
     */
    final void onAmbulatoryCard(java.awt.event.ActionEvent evt)
    {
        listener.action(45);
    }

    final void onNetworkSettings(java.awt.event.ActionEvent evt)
    {
        listener.action(19);
    }

    final void onAuthorization(java.awt.event.ActionEvent evt)
    {
        listener.action(21);
    }

    final void onDispensaryJournal(java.awt.event.ActionEvent evt)
    {
        listener.action(37);
    }

    final void onHelp(java.awt.event.ActionEvent evt)
    {
        listener.action(12);
    }

    final void onTemplates(java.awt.event.ActionEvent evt)
    {
        listener.action(26);
    }

    /**
     * Replaces the label text with HibernateUtil.getSessionStatus() on each call.
     */
    final void updateSessionStatus(java.awt.event.ActionEvent evt)
    {
        sessionStatusLabel.setText(HibernateUtil.getSessionStatus());
    }

    final void onTitlePage(java.awt.event.ActionEvent evt) {
        listener.action(31);
    }

    final void onStatistics(java.awt.event.ActionEvent evt) {
        listener.action(35);
    }

    final void onReportForms(java.awt.event.ActionEvent evt) {
        listener.action(5);
    }

    final void onExit(java.awt.event.ActionEvent evt)
    {
        listener.action(8);
    }

    final void onVersion(java.awt.event.ActionEvent evt) {
        listener.action(17);
    }

    final void onPrintCard(java.awt.event.ActionEvent evt) {
        listener.action(45);
    }

    final void onImportData(java.awt.event.ActionEvent evt) {
        listener.action(49);
    }

    final void onUpdateProgram(java.awt.event.ActionEvent evt) {

        // Builds its own ServerManager around a new AppOptionsStore, bypassing listener. It fills
        // the manager with user and program properties under numeric keys, then starts a forced
        // update with this frame as parent.
        AppOptionsStore storage = new AppOptionsStore();
        ServerManager updateManager = new ServerManager(null, storage);
        updateManager.setFrameParent(this);
        // Concatenation turns a missing property into the text "null": REGION "North" with no
        // CORPORATE_NAME gives "North, null".
        String menDel = this.getUserProperty("REGION") + ", " +this.getUserProperty("CORPORATE_NAME");
        updateManager.putData(1206,menDel);
        updateManager.putData(1201, this.getUserProperty("CODE"));
        updateManager.putData(1204, this.getProgrammProperty("PROGRAMM_NAME"));
        updateManager.putData(1200, this.getProgrammProperty("UPDATE_KEY"));
        updateManager.startServerForceUpdate();
    }
    /**
     * Creates a new AppOptionsStore per call, separate from the one handed to ServerManager. A
     * missing key yields null; any other value yields its toString().
     */
    private String getUserProperty(String key){
        Object ob = (new AppOptionsStore()).getUserProperties().get(key);
        return ob==null?null:ob.toString();
    }
    /**
     * Same lookup as getUserProperty, over the program properties instead.
     */
    private String getProgrammProperty(String key){
        Object ob = (new AppOptionsStore()).getProgrammProperties().get(key);
        return ob==null?null:ob.toString();
    }

}
