/*
 * Builds the fixed-size login window and runs activation. The code comes from the field or from
 * stored metadata and is sent as a JSON request; ActivationCallback passes the reply to
 * handleLoginResponse, and a status of 100 or 101 replaces this window with MasterFrame. Listeners
 * in this package read and write the package-private fields rememberMeBox, activationCodeField and
 * loadingLabel. The remember-me flag and the saved code are kept in AppDatabase metadata, so a
 * later start can activate with no input.
 */
package com.talnovik.jiptv.ui.frame;

import com.talnovik.jiptv.ApiClient;
import com.talnovik.jiptv.Config;
import com.talnovik.jiptv.catalog.AppDatabase;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.json.JSONObject;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class LoginFrame extends JFrame {

    public LoginFrame() {
        initComponents();

        this.setIconImage(new ImageIcon(this.getClass().getResource("/com/talnovik/jiptv/res/image/ic_launcher.png")).getImage());

        loadingLabel.setVisible(false);

        pack();
        setLocationRelativeTo(null);

        // Boolean.parseBoolean returns false for null or any text other than "true", so a missing
        // entry means not remembered. The key must match exactly the one RememberMeListener
        // writes.
        boolean saveActivationCode = Boolean.parseBoolean(AppDatabase.getInstance().getMeta("META_DATA_REMEBER_ME"));
        if (saveActivationCode) {
            rememberMeBox.setSelected(true);

            String activationCode = AppDatabase.getInstance().getMeta("META_DATA_ACTIVATION_CODE");
            if (activationCode != null) {
                // Auto-activation runs inside the constructor, so the request is already sent by
                // the time the constructor returns.
                activate(activationCode);
            }
        } else {
            rememberMeBox.setSelected(false);
        }

        rememberMeBox.addActionListener(new RememberMeListener(this));
    }

    final void activate(String activationCode) {
        // ActivationCallback hides this again on success or on error.
        loadingLabel.setVisible(true);

        try {
            JSONObject params = new JSONObject();

            // The request body is {"mode":"active","code":<code>}, sent with a callback that keeps
            // the code for Config.accessCode.
            params.put("mode", "active");
            params.put("code", activationCode);

            ApiClient.getInstance().requestObject(params, new ActivationCallback(this, activationCode));

        } catch (Exception ex) {
        }
    }

    final void handleLoginResponse(JSONObject response) {
        try {
            // getInt and getString throw when a key is missing. A reply without any of these five
            // keys is therefore only logged: no frame opens and no message appears.
            int status = response.getInt("status");
            String message = response.getString("message");

            // These fields are written before the status check, so an error reply still overwrites
            // the password, user agent and expiry date.
            Config.password = response.getString("password");
            Config.userAgent = response.getString("user_agent");
            Config.expireDate = response.getString("expire");

            switch (status) {
                // Both 100 and 101 count as success. For example, status 101 opens MasterFrame,
                // while 102 shows the server's message in a dialog.
                case 100:
                    openMasterFrame();
                    break;
                case 101:
                    openMasterFrame();
                    break;
                default:
                    JOptionPane.showMessageDialog(null, message);
                    break;
            }
        } catch (Exception ex) {
            Logger.getLogger(LoginFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        loginPanel = new JPanel();
        titleLabel = new JLabel();
        activationCodeField = new JTextField();
        rememberMeBox = new JCheckBox();
        activateButton = new JButton();
        loadingLabel = new JLabel();
        backgroundLabel = new JLabel();

        // Closing this window by hand ends the program. Calling dispose in openMasterFrame does
        // not trigger this, so the application carries on in MasterFrame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("MyHD");
        setBackground(new Color(30, 30, 30));
        setName("login_frame"); // NOI18N
        // The window cannot be resized, so the absolute positions below stay valid.
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        loginPanel.setBackground(new Color(41, 42, 51));
        loginPanel.setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setForeground(new Color(255, 255, 255));
        titleLabel.setText("MyHD IPTV");
        titleLabel.setToolTipText("");
        loginPanel.add(titleLabel, new AbsoluteConstraints(110, 60, -1, -1));

        activationCodeField.setFont(new Font("Tahoma", 0, 16));
        // The starting text and grey colour must match ActivationCodeFocusListener and the
        // placeholder check in ActivateButtonListener.
        activationCodeField.setForeground(new Color(162, 162, 162));
        activationCodeField.setHorizontalAlignment(SwingConstants.CENTER);
        activationCodeField.setText("Activation code");
        activationCodeField.setBorder(null);
        activationCodeField.setName("");
        activationCodeField.addFocusListener(new ActivationCodeFocusListener(this));
        loginPanel.add(activationCodeField, new AbsoluteConstraints(40, 130, 250, 40));

        rememberMeBox.setBackground(new Color(41, 42, 51));
        rememberMeBox.setFont(new Font("Tahoma", 0, 14));
        rememberMeBox.setForeground(new Color(255, 255, 255));
        rememberMeBox.setText("Remember me");
        loginPanel.add(rememberMeBox, new AbsoluteConstraints(100, 190, -1, -1));

        activateButton.setFont(new Font("Tahoma", 0, 18));
        activateButton.setForeground(new Color(255, 255, 255));
        activateButton.setText("Activate");
        activateButton.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, new Color(204, 204, 204), null));
        activateButton.setContentAreaFilled(false);
        activateButton.addActionListener(new ActivateButtonListener(this));
        loginPanel.add(activateButton, new AbsoluteConstraints(120, 240, 90, 40));

        loadingLabel.setBackground(new Color(253, 253, 253));
        loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loadingLabel.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/dots_preloader.gif"))); // NOI18N
        loginPanel.add(loadingLabel, new AbsoluteConstraints(60, 290, 210, 30));

        // The form panel covers x from 310 to 640 (310 + 330), to the right of the background
        // image.
        getContentPane().add(loginPanel, new AbsoluteConstraints(310, 0, 330, 340));

        backgroundLabel.setIcon(new ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/login_background.jpg"))); // NOI18N
        getContentPane().add(backgroundLabel, new AbsoluteConstraints(0, 0, 319, 340));

        pack();
    }

    final void openMasterFrame() {
        MasterFrame masterFrame = new MasterFrame();
        masterFrame.setVisible(true);
        dispose();
    }

    private JButton activateButton;
    /**
     * Package-private: ActivateButtonListener and RememberMeListener read it, and the constructor
     * sets it from stored metadata.
     */
    JCheckBox rememberMeBox;
    /**
     * Package-private so the focus and button listeners can swap the placeholder and read the
     * code.
     */
    JTextField activationCodeField;
    private JLabel titleLabel;
    private JPanel loginPanel;
    private JLabel backgroundLabel;
    /**
     * Package-private so ActivationCallback can hide it once the request finishes.
     */
    JLabel loadingLabel;

}
