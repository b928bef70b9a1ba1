package app.state.settings;

/**
 * General settings that StateHolder keeps; nothing reads any of them yet.
 */
public class Settings {
}
