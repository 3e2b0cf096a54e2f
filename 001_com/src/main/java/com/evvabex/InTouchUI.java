/*
 * Serves as the Vaadin root for a browser tab: on start it either logs in automatically or shows
 * the login screen, then swaps in the main view. tryAutoLogin configures the shared ApiConfig
 * singleton from the first configured server URL and asks the server for its edition. Only for the
 * Personal edition does it log in and build the REST clients with the returned session token. The
 * session token, session and license objects live on this UI and are read or cleared through
 * getCurrent(), so they refer to the UI bound to the current request thread. Help pages come from
 * an external properties file, re-read on every lookup, and open in one reusable window.
 */
package com.evvabex;

import com.evvabex.intouch.common.dto.LicenseDTO;
import com.evvabex.intouch.common.dto.SessionDTO;
import com.evvabex.rest.ApiConfig;
import com.evvabex.rest.clients.RestApi;
import com.evvabex.rest.services.RestService;
import com.evvabex.rest.services.access.AuthService;
import com.evvabex.system.model.Settings;
import com.vaadin.annotations.PreserveOnRefresh;
import com.vaadin.annotations.Theme;
import com.vaadin.server.ExternalResource;
import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.BrowserFrame;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Properties;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PreserveOnRefresh makes Vaadin reuse this UI instance when the browser page reloads, so the
 * session fields below survive a refresh instead of init running again.
 */
@SuppressWarnings("serial")
@Theme("default")
@PreserveOnRefresh
public class InTouchUI extends UI {

    /**
     * The winHelp field initializer runs before this body, so the window already exists when its
     * style is added.
     */
    public InTouchUI() {
        winHelp.addStyleName("help-window");
    }

    private static final Logger log = LoggerFactory.getLogger(InTouchUI.class);

    private static final String HOME_PROPERTY = "intouch.home";
    private static final String PROPERTIES_PROPERTY = "intouch.properties_file";
    private static final String DEFAULT_PROPERTIES_FILE = "intouchui.properties";
    private static final String HELP_HEIGHT_PROPERTY = "help_height_pct";
    private static final String HELP_WIDTH_PROPERTY = "help_width_pct";

    private Settings settings = null;

    private LicenseDTO licenseDTO = null;
    private SessionDTO sessionDTO = null;

    public String baseUrl = "";
    public String sessionId = "";

    public RestApi restApi = null;
    public RestService restService = null;
    private String properties_file = "";

    /**
     * A single help window is reused; showHelpWindowForUrl removes it before adding it again, so
     * it is never attached twice.
     */
    private final Window winHelp = new Window("InTouch Help");
    private MainView mainView;

    @Override
    protected void init(VaadinRequest request) {

        settings = new Settings();

        if (!tryAutoLogin()) {
            showLoginView();
        }
    }

    /**
     * If running in Personal edition, automatically log in using default credentials
     * so the login page is never shown.
     */
    private boolean tryAutoLogin() {
        try {
            List<String> urls = settings.getUrls();
            if (urls == null || urls.isEmpty()) {
                log.info("Auto-login: no server URLs configured");
                return false;
            }
            // Parse scheme, host, port from first configured URL
            String rawUrl = urls.get(0);
            java.net.URL parsedUrl = new java.net.URL(rawUrl);
            // These setters change the process-wide ApiConfig singleton, so other code reading
            // ApiConfig sees this scheme, host and port too.
            ApiConfig.INSTANCE.setHttps(parsedUrl.getProtocol().equals("https"));
            ApiConfig.INSTANCE.setHost       (parsedUrl.getHost());
            // URL.getPort returns -1 when the URL names no port, and that case is passed on as
            // null.
            ApiConfig.INSTANCE.setPort       (parsedUrl.getPort()            != -1 ? parsedUrl.getPort()       : null);
            // This UI keeps its own base URL, which a concurrent login elsewhere does not change.
            baseUrl = new java.net.URL(parsedUrl, "/" + ApiConfig.INSTANCE.getRestRoot()).toString();
            log.info("Auto-login: checking edition at {}", ApiConfig.INSTANCE.getBaseUrl());
            // Check edition before attempting login
            com.evvabex.rest.clients.server.ConfigurationApiClient configClient =
                    new com.evvabex.rest.clients.server.ConfigurationApiClient(
                            ApiConfig.INSTANCE.getBaseUrl(), "");
            String edition = configClient.getEdition();
            log.info("Auto-login: server edition is '{}'", edition);
            // Only a Personal edition server, matched ignoring case, is logged into automatically;
            // any other value, including null, leads to the login screen.
            if (!"Personal".equalsIgnoreCase(edition)) {
                return false;
            }

            Pair<Integer, SessionDTO> result = AuthService.INSTANCE.login("intouch", "PASSWORD_PLACEHOLDER", "");
            int rc = result.getFirst();
            SessionDTO sessionDTO = result.getSecond();

            // A login counts only when the return code is 0 and a session came back; anything else
            // shows the login screen.
            if (rc != 0 || sessionDTO == null) {
                log.warn("Auto-login: login failed with rc={}", rc);
                return false;
            }

            log.info("Auto-login: logged in");

            baseUrl = ApiConfig.INSTANCE.getBaseUrl();
            sessionId = sessionDTO.getSessionToken();
            restApi = new RestApi(baseUrl, sessionId);
            restService = new RestService(baseUrl, sessionId);

            restService.getConfigurationService().getBuildVersion();
            Pair<Integer, LicenseDTO> licenseResult =
                    restService.getConfigurationService().getLicense();
            licenseDTO = licenseResult.getSecond();

            this.sessionDTO = sessionDTO;

            startMainView();
            log.info("Auto-login: success");
            return true;
        } catch (Exception e) {
            log.error("Auto-login failed", e);
            return false;
        }
    }

    /**
     * Casts the UI bound to the current thread, so it works only inside a Vaadin request or access
     * block where UI.getCurrent is set.
     */
    public static InTouchUI getCurrent() {
        return (InTouchUI) UI.getCurrent();
    }

    /**
     * Clears the current UI's session fields, asks the server to log out through the existing REST
     * service and returns to the login screen; restService must already have been created by a
     * successful login.
     */
    public void logoutPublisher() {
        clearSessionAttributes();
        restService.getAccessService().logout();
        showLoginView();
    }

    /**
     * Start the main user interface
     */
    void startMainView() {
        mainView = new MainView();
        mainView.addStyleName(WindowStyles.MAIN_WINDOW.getName());

        showMainView();
        // Navigation to the default empty state happens only after the layout has been built and
        // set as content.
        navigateTo("");
    }

    /**
     * These accessors go through getCurrent(), so they read and write the UI of the current
     * request, not necessarily this instance.
     */
    public LicenseDTO getLicenseDTO() {
        return getCurrent().licenseDTO;
    }

    public void setLicenseDTO(LicenseDTO licenseDTO) {
        getCurrent().licenseDTO = licenseDTO;
    }

    public SessionDTO getSessionDTO() {
        return getCurrent().sessionDTO;
    }

    public void setSessionDTO(SessionDTO sessionDTO) {
        getCurrent().sessionDTO = sessionDTO;
    }

    /**
     * Navigate to a specific state
     */
    public void navigateTo(String state) {
        getNavigator().navigateTo(state);
    }

    /**
     * Clear all session attributes
     */
    private void clearSessionAttributes() {
        getCurrent().sessionId = "";
        getCurrent().sessionDTO = null;
        getCurrent().licenseDTO = null;
    }

    /**
     * Check if user is logged in
     */
    public boolean publisherIsLoggedIn() {
        return (getCurrent().sessionId != null) && (!(getCurrent().sessionId.isEmpty()));
    }

    /**
     * Show the login view
     */
    private void showLoginView() {
        setContent(new LoginView());
    }

    /**
     * Show the main view
     */
    private void showMainView() {
        mainView.createLayout();
        setContent(mainView);
    }

    /***
     * Build the help URL for the given key of the properties file.
     *
     *  property   The key whose value names the help page.
     */
    public String getHelpProperty(String property) {

        // Stays null when intouch.home is unset, the file cannot be opened or read, or the key is
        // absent.
        String value = null;

        try {
            String home = System.getProperty(HOME_PROPERTY);
            properties_file = System.getProperty(PROPERTIES_PROPERTY);

            if (home != null) {

                if (properties_file == null) {
                    properties_file = home + "/config/" + DEFAULT_PROPERTIES_FILE;
                }

                FileInputStream propfile = new FileInputStream(properties_file);
                Properties prop = new Properties();
                prop.load(propfile);

                String siteprop = prop.getProperty("help_site");
                String fileprop = prop.getProperty(property);

                if (fileprop != null) {

                    // A help_site that is missing, empty or equal to local, ignoring case, means
                    // help is served from this application itself.
                    if (!((siteprop == null) || siteprop.isEmpty() || (siteprop.equalsIgnoreCase("local")))) {

                        if (siteprop.indexOf("://", 0) == -1) {
                            siteprop = "http://" + siteprop;
                        }

                        value = siteprop + "/" + fileprop;
                    } else {

                        URI baseUri = this.getPage().getLocation();

                        // This local baseUrl shadows the field, so the REST base URL is left
                        // unchanged.
                        String baseUrl = baseUri.getScheme() + "://" + baseUri.getHost();

                        // URI.getPort returns -1 when the address has no explicit port, so the
                        // port is appended only when one was given.
                        if (baseUri.getPort() > 0) {
                            baseUrl += ":" + baseUri.getPort();
                        }

                        value = baseUrl + "/VAADIN/" + fileprop;
                    }
                }
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }

        return value;
    }

    /**
     * Read a property from the intouchui.properties file
     */
    public String getProperty(String property) {

        // Returns null under the same conditions as getHelpProperty: no intouch.home, an
        // unreadable file or a missing key.
        String value = null;

        try {
            String home = System.getProperty(HOME_PROPERTY);
            properties_file = System.getProperty(PROPERTIES_PROPERTY);

            if (home != null) {

                if (properties_file == null) {
                    properties_file = home + "/config/" + DEFAULT_PROPERTIES_FILE;
                }

                FileInputStream propfile = new FileInputStream(properties_file);
                Properties prop = new Properties();
                prop.load(propfile);

                value = prop.getProperty(property);
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }

        return value;
    }

    public void showHelpWindowForUrl(String url) {
        // Removing first closes any help window already open, so a call with a null or empty URL
        // simply closes it.
        getCurrent().getUI().removeWindow(winHelp);

        if (!(url == null || url.isEmpty())) {
            // Both size keys must hold whole numbers: a missing key gives null here, and parseInt
            // then throws NumberFormatException.
            int height = Integer.parseInt(getProperty(HELP_HEIGHT_PROPERTY));
            int width = Integer.parseInt(getProperty(HELP_WIDTH_PROPERTY));
            winHelp.setHeight(height, Unit.PERCENTAGE);
            winHelp.setWidth(width, Unit.PERCENTAGE);
            winHelp.setResponsive(true);

            ExternalResource help = new ExternalResource(url);
            BrowserFrame browser = new BrowserFrame("InTouch Help", help);
            browser.setSizeFull();
            browser.setSource(help);
            browser.setResponsive(true);

            winHelp.setContent(browser);
            winHelp.center();
            getCurrent().getUI().addWindow(winHelp);
        }
    }

    public void showHelpWindowForProperty(String property) {

        if (!(property == null || property.isEmpty())) {
            // When the key resolves to no URL, showHelpWindowForUrl only closes the help window.
            String url = getHelpProperty(property);
            showHelpWindowForUrl(url);
        }
    }

    public Settings getSettings() {
        return settings;
    }
}
