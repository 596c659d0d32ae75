/*
 * Marker interface with no methods; AdAwareActivity implements it.
 */
package common;

public interface ResumedActivityHolder {
}
