package common;

import java.util.Locale;

public class LocaleParser {
    // A language tag such as "en", "pt-BR" or "pt_BR"; an ill-formed one throws IllformedLocaleException
    public static Locale parse(String tag) {
        return new Locale.Builder().setLanguageTag(tag.replace('_', '-')).build();
    }
}
