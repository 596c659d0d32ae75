/*
 * A null tag throws NullPointerException before parsing; an ill-formed one throws
 * IllformedLocaleException.
 */
package common;

import java.util.Locale;

public class LocaleParser {
    // "en", "pt-BR" or "pt_BR"; an ill-formed tag throws
    public static Locale parse(String tag) {
        return new Locale.Builder().setLanguageTag(tag.replace('_', '-')).build();
    }
}
