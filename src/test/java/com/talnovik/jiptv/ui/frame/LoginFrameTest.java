/*
 * Drives LoginFrame on the Swing event thread as a user would. It reads the outcome from dialogs
 * answered through Harness, from the stored meta values and from which frames are showing. Every
 * frame is disposed after each test, so a login window or a MasterFrame opened by a successful
 * login doesn't leak into the next test.
 */
package com.talnovik.jiptv.ui.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnovik.jiptv.Harness;
import com.talnovik.jiptv.JIPTV;
import com.talnovik.jiptv.catalog.AppDatabase;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Start, activation and remember-me, against the stand-in server, which refuses every code.
 */
public class LoginFrameTest {

    /**
     * Set on the event thread by showLogin; invokeAndWait returns only after it is assigned, so
     * the test thread reads the new frame.
     */
    private LoginFrame frame;

    @Before
    public void clearMeta() throws Exception {
        Harness.resetCatalog();
    }

    @After
    public void closeFrames() throws Exception {
        // Also called in the middle of the status test to clear the opened MasterFrame before the
        // next round.
        EventQueue.invokeAndWait(() -> {
            for (Frame open : Frame.getFrames()) {
                open.dispose();
            }
        });
    }

    private LoginFrame showLogin() throws Exception {
        EventQueue.invokeAndWait(() -> {
            frame = new LoginFrame();
            frame.setVisible(true);
        });
        return frame;
    }

    /**
     * Types the code as a user would, once the field has taken the focus, which clears it (the
     * focus is given up on after two seconds).
     */
    private void activate(String code) throws Exception {
        for (int i = 0; i < 20 && !frame.activationCodeField.isFocusOwner(); i++) {
            Thread.sleep(100);
        }
        EventQueue.invokeAndWait(() -> frame.activationCodeField.setText(code));
        JButton button = Harness.get(frame, "activateButton");
        // invokeLater, not invokeAndWait: the click may open a modal dialog, which would keep the
        // call from returning, so the test thread must be free to answer it.
        EventQueue.invokeLater(button::doClick);
    }

    /**
     * Returns the first visible LoginFrame, or null while none shows; callers poll it until the
     * window appears.
     */
    private static LoginFrame shownLogin() {
        for (Frame open : Frame.getFrames()) {
            if (open instanceof LoginFrame && open.isShowing()) {
                return (LoginFrame) open;
            }
        }
        return null;
    }

    @Test
    public void startCreatesTheDataFolderAndOpensTheActivationWindow() throws Exception {
        // Starts the whole program; the data folder is expected under APPDATA, joined with a
        // Windows separator.
        JIPTV.main(new String[0]);

        Harness.waitFor("the activation window", () -> shownLogin() != null);
        assertTrue(new File(System.getenv("APPDATA") + "\\jiptv").isDirectory());
    }

    @Test
    public void theStandInRefusesACodeWithItsMessage() throws Exception {
        showLogin();
        activate("12345");

        // The dialog is answered before the frame is inspected: after a refusal the loading label
        // is hidden again and the login window stays open.
        assertEquals("The activation code 12345 is not valid", Harness.answerDialog(JOptionPane.OK_OPTION));
        assertFalse(frame.loadingLabel.isVisible());
        assertTrue(frame.isShowing());
    }

    @Test
    public void aBlankCodeOrThePlaceholderAsksForTheCode() throws Exception {
        showLogin();
        // A code that is blank after trimming and the field's own placeholder text are both
        // expected to be treated as no code.
        activate("   ");
        assertEquals("Enter the activation code please", Harness.answerDialog(JOptionPane.OK_OPTION));
        activate("Activation code");
        assertEquals("Enter the activation code please", Harness.answerDialog(JOptionPane.OK_OPTION));
    }

    @Test
    public void status100And101OpenTheMainWindowAndOthersShowTheMessage() throws Exception {
        JSONObject reply = new JSONObject().put("message", "Expired").put("password", "pw")
                .put("user_agent", "agent").put("expire", "2027-01-01");
        // The same reply object serves each round; put replaces status each time.
        for (int status : new int[] {100, 101}) {
            showLogin();
            // handleLoginResponse is fed directly, because the server only ever answers an
            // activation with status 102.
            EventQueue.invokeAndWait(() -> frame.handleLoginResponse(reply.put("status", status)));
            assertFalse(frame.isDisplayable());
            // The newest entry of Frame.getFrames is expected to be the MasterFrame opened by the
            // login.
            assertTrue(Frame.getFrames()[Frame.getFrames().length - 1] instanceof MasterFrame);
            closeFrames();
        }
        assertEquals("pw", com.talnovik.jiptv.Config.password);

        showLogin();
        // invokeLater, because status 102 shows a modal message that the test thread then answers.
        EventQueue.invokeLater(() -> frame.handleLoginResponse(reply.put("status", 102)));
        assertEquals("Expired", Harness.answerDialog(JOptionPane.OK_OPTION));
        assertTrue(frame.isShowing());
    }

    @Test
    public void rememberMeStoresTheCodeAndTheNextStartSendsIt() throws Exception {
        showLogin();
        // Ticking the box is expected to store the flag at once, before any activation.
        EventQueue.invokeAndWait(() -> frame.rememberMeBox.doClick());
        assertEquals("true", AppDatabase.getInstance().getMeta("META_DATA_REMEBER_ME"));
        activate("777");
        Harness.answerDialog(JOptionPane.OK_OPTION);
        // The code is stored even though the server refused it.
        assertEquals("777", AppDatabase.getInstance().getMeta("META_DATA_ACTIVATION_CODE"));

        // A fresh LoginFrame is expected to read the stored code and send it by itself, so the
        // refusal appears without typing and the box comes back ticked.
        EventQueue.invokeLater(() -> new LoginFrame().setVisible(true));
        assertEquals("The activation code 777 is not valid", Harness.answerDialog(JOptionPane.OK_OPTION));
        Harness.waitFor("the checkbox set", () -> shownLogin() != null && shownLogin().rememberMeBox.isSelected());
    }
}
