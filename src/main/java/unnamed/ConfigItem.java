/*
 * Holds a nullable enabled flag and a text label.
 */
package unnamed;

class ConfigItem {
    Boolean enabled;
    String label;
}
