package common;

// A tracked screen, as getLastActivity returns it
public interface ResumedActivityHolder {
}
