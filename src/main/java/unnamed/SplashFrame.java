/*
 * Builds an undecorated startup window with a background image, branding and product labels, a
 * network-mode label and a version label. The constructor centers the window, blanks the version
 * text and shows the network label only when the server settings report the server as enabled.
 * setVersionText fills in the version later from the program properties, so call it after
 * construction when the text should appear. Closing the frame exits the application.
 */
package unnamed;

import javax.swing.JFrame;

import ru.medsoftpro.util.SUtil;

public class SplashFrame extends JFrame {
 
    private javax.swing.JLabel iconLabel;
    private ru.medsoftpro.util.NJlabel networkLabel;
    private ru.medsoftpro.util.NJlabel brandLabel;
    private ru.medsoftpro.util.NJlabel versionLabel;
    private ru.medsoftpro.util.NJlabel siteLabel;
    private ru.medsoftpro.util.NJlabel emailLabel;
    private ru.medsoftpro.util.NJlabel productLabel;

    public SplashFrame() {
        initComponents();
        SUtil.setCenter(this);
        // Clears the version text set in initComponents; it stays empty until setVersionText is
        // called.
        versionLabel.setText("");
        // Server settings are read once, at construction, so a later change does not update the
        // label.
        if (new ServerConnectionSettings().isServerEnabled()) {
            networkLabel.setVisible(true);
        }
        else {
            networkLabel.setVisible(false);
        }
    }

    public void setVersionText() {
        // Reads UPDATE_KEY from the program properties on each call; if the key is absent,
        // getProperty returns null and the label reads ver. null.
        versionLabel.setText("ver. "+new AppOptionsStore().getProgrammProperties().getProperty("UPDATE_KEY"));
    }

    private void initComponents() {

        brandLabel = new ru.medsoftpro.util.NJlabel();
        networkLabel = new ru.medsoftpro.util.NJlabel();
        versionLabel = new ru.medsoftpro.util.NJlabel();
        siteLabel = new ru.medsoftpro.util.NJlabel();
        emailLabel = new ru.medsoftpro.util.NJlabel();
        productLabel = new ru.medsoftpro.util.NJlabel();
        iconLabel = new javax.swing.JLabel();

        // Closing this frame ends the whole application, not just the splash window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Without a title bar the frame shows only its content; setUndecorated must be called
        // before the frame becomes displayable, which holds here because it comes before pack.
        setUndecorated(true);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        brandLabel.setText("<html><p  style=\" text-shadow: 2px 2px;\">" +
                "<strong><em><span style=\"color: #0000cd;\">c</span><span style=\"color: #000000;\">linic</span>" +
                "<span style=\"color: #0000cd;\">a</span><span style=\"color: #000000;\">pp</span>" +
                "<span style=\"color: #ff0000;\">h</span><span style=\"color: #000000;\">ub.example</span></em></span>" +
                "</strong></span></p><hnml>"); // NOI18N
        brandLabel.setFont(new java.awt.Font("Serif", 2, 58)); // NOI18N
        getContentPane().add(brandLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 410, 80));

        networkLabel.setForeground(new java.awt.Color(10, 10, 10));
        networkLabel.setText("Сетевая версия"); // NOI18N
        networkLabel.setFont(new java.awt.Font("Tahoma", 0, 20)); // NOI18N
        getContentPane().add(networkLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, 200, -1));

        versionLabel.setForeground(new java.awt.Color(2, 2, 118));
        versionLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        versionLabel.setText("ver. 1.0.29"); // NOI18N
        versionLabel.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        getContentPane().add(versionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 153, 230, 30));

        siteLabel.setForeground(new java.awt.Color(245, 245, 245));
        siteLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        siteLabel.setText("https://clinicapphub.example/"); // NOI18N
        siteLabel.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        getContentPane().add(siteLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 300, 220, -1));

        emailLabel.setForeground(new java.awt.Color(245, 245, 245));
        emailLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        emailLabel.setText("admin@clinicapphub.example"); // NOI18N
        emailLabel.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        getContentPane().add(emailLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 330, 260, -1));

        productLabel.setText("<html>АРМ<br/>Амбулаторный прием 2.0</html>");
        productLabel.setFont(new java.awt.Font("Tahoma", 0, 22)); // NOI18N
        getContentPane().add(productLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 130, 300, -1));

        // The image must be on the classpath at this path; a missing resource gives a null URL,
        // and the ImageIcon constructor then throws.
        iconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/image/splash.jpg"))); // NOI18N
        // Being added last matters: Swing paints the first-added children on top, so this image at
        // (0,0), shown at its own size, sits behind every label.
        getContentPane().add(iconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // pack sizes the frame to cover all the absolutely placed components before the
        // constructor centers it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

}
