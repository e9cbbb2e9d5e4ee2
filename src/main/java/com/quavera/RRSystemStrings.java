/*
 * Looks up short user-facing texts for storage, phone, contacts and location permission prompts
 * and their buttons, in the device's current language. GetKey is the only public method: it turns
 * the default locale into a column position through GetDeviceLanguageCode and
 * GetCurrentLanguageIndex, then finds the key's row with GetKeyRow and picks that column. All data
 * lives in static arrays and nothing is cached, so each call re-reads the locale and re-splits
 * rows until the key is found. Texts containing %s are returned unformatted, leaving substitution
 * to the caller.
 */
package com.quavera;

import android.util.Log;

import java.util.Locale;

/**
 * Holds only static members, and the arrays are never written after initialization, so a result
 * depends only on the key and the default locale.
 */
public final class RRSystemStrings {

    /**
     * Only an identifier for a language; its declaration order plays no part in lookups, because
     * column positions come from LANGUAGE_ORDER.
     */
    private static enum LanguageCode {
        EN, FR, DE, ES, IT, RU, PT, KO, ZH, JA
    }

    /**
     * Passed to String.split, which treats it as a regular expression, so the pipe must be
     * escaped; an unescaped pipe is an empty alternation and would split between every character.
     * A translation therefore cannot contain a literal pipe, or its row would gain extra columns.
     */
    private static final String SEPARATOR = "\\|";
    /**
     * Defines which column each language occupies: the language at position i sits in column i + 1
     * of every row. Adding a language means adding it here and adding its translation at the
     * matching position in every row, keeping each row at LANGUAGE_ORDER.length + 1 columns.
     */
    private static final LanguageCode[] LANGUAGE_ORDER = {
            LanguageCode.EN,
            LanguageCode.FR,
            LanguageCode.DE,
            LanguageCode.ES,
            LanguageCode.IT,
            LanguageCode.RU,
            LanguageCode.PT,
            LanguageCode.KO,
            LanguageCode.ZH,
            LanguageCode.JA
    };

    // Each row holds the key followed by one translation per entry of LANGUAGE_ORDER.
    private static final String[] s_localizedSystemStrings = {
            "permission_title_storage|Storage permission|Accès au stockage|Speicherberechtigung|Premiso Almacenamiento|Permesso di memorizzazione|Разрешение на хранение|Permissão de Armazenamento|저장 허가|存储权限|ストレージ許可",
            "permission_text1_storage|Storage Permission is required to finish installing the game. %s will not be able to launch if this permission is denied.|L'accès au stockage est nécessaire pour terminer l'installation du jeu. %s ne pourra pas être lancé si cet accès est refusé.|Um die Installation des Spiels abschließen zu können, wird die Speicherberechtigung benötigt. %s kann nicht gestartet werden, wenn diese Erlaubnis verweigert wird.|Se necesita permiso de almacenamiento para terminar de instalar el juego. %s no podrá iniciar si se niega el permiso.|È richiesto il Permesso di Memorizzazione per completare l'installazione del gioco. %s non potrà essere avviato se il permesso viene negato.|Разрешение на хранение требуется, чтобы завершить установку игры. Если данное разрешение отклонить, %s не запустится.|É necessária Permissão de Armazenamento para acabar de instalar o jogo. Não será possível iniciar o %s se esta permissão for negada.|저장 허가는 게임의 설치를 완료하기위해 필요합니다. %s는 이 허가가 거절되면 론칭할 수 없습니다.|存储权限是完成游戏安装所必需的。如果此权限被拒绝，%s将无法启动。|ゲームのインストールを完了するには、ストレージ許可が必要です。許可しなければ、%sを起動することはできません。",
            "permission_text2_storage|Storage Permission is required to finish installing the game. %s will not be able to launch if this permission is denied. To modify permissions, go to Settings/Apps/%s/Permissions.|L'accès au stockage est nécessaire pour terminer l'installation du jeu. %s ne pourra pas être lancé si cet accès est refusé. Pour modifier les autorisations, allez dans Paramètres/Applications/%s/Autorisations.|Um die Installation des Spiels abschließen zu können, wird die Speicherberechtigung benötigt. %s kann nicht gestartet werden, wenn diese Berechtigung verweigert wird. Gehe zu Einstellungen/Apps/%s/Berechtigungen, um die Berechtigungen zu verändern.|Se necesita permiso de almacenamiento para terminar de instalar el juego. %s no podrá iniciar si se niega el permiso. Para modificar los permisos, ve a Configuración/Aplicaciones/%s/Permisos.|È richiesto il Permesso di Memorizzazione per completare l'installazione del gioco. %s non potrà essere avviato se il permesso viene negato. Per modificare i permessi, vai su Impostazioni/Applicazioni/%s/Permessi.|Разрешение на хранение требуется, чтобы завершить установку игры. Если данное разрешение отклонить, %s не запустится. Для изменения разрешений откройте Настройки/Приложения/%s/Разрешения.|É necessária Permissão de Armazenamento para acabar de instalar o jogo. Não será possível iniciar o %s se esta permissão for negada. Para modificar permissões, vai às Definições/Apps/%s/Permissões.|저장 허가는 게임의 설치를 완료하기위해 필요합니다. %s는 이 허가가 거절되면 론칭할 수 없습니다.허가를 수정하려면,설정/앱/%s/허가로 가십시오.|存储权限是完成游戏安装所必需的。如果此权限被拒绝，%s将无法启动。想要更改权限，进入设置/应用/%s/权限。|ゲームのインストールを完了するには、ストレージ許可が必要です。許可しなければ、%sを起動することはできません。許可を変更するには、設定/アプリ/%s/で許可してください。",
            "permission_title_calls|Call permission|Accès aux appels|Anrufberechtigung|Permiso Teléfono|Permesso del telefono|Разрешение на звонки|Permissão de Chamadas|전화걸기 허가|呼叫权限|通話許可",
            "permission_text1_calls|Phone permissions are required for security reasons. Certain game features will not work properly if this permission is denied.|Les accès aux appels sont nécessaires pour des raisons de sécurité. Certaines fonctionnalités du jeu ne fonctionneront pas correctement si cet accès est refusé.|Die Anrufberechtigung wird aus Sicherheitsgründen benötigt. Bestimmte Funktionen des Spiels werden nicht richtig funktionieren, wenn diese Berechtigung verweigert wird.|El permiso de teléfono se necesita por razones de seguridad. Algunas características del juego no funcionarán adecuadamente se no se otorga este permiso.|È richiesto il permesso del telefono per motivi di sicurezza. Alcune funzioni del gioco non potranno essere eseguite correttamente se verrà negato il permesso.|Разрешение на звонки требуется по причинам безопасности. Если данное разрешение отклонить, некоторые функции игры не будут работать должным образом.|Permissões de Telefone são necessárias por razões de segurança. Algumas funcionalidades de jogo não irão funcionar na perfeição se esta permissão for negada.|전화 허가는 보안의 이유로 필요합니다.특정의 게임 특징은 이 허가가 거절되면 올바르게 작동하지 않습니다.|出于安全考虑，电话权限是必需的。如果此权限被拒绝，部分游戏功能将无法正常使用。|安全上の理由で、通話許可が必要です。これを許可しないと、適切に起動しないゲーム機能があります。",
            "permission_text2_calls|Phone permissions are required for security reasons. Certain game features will not work properly if this permission is denied. To modify permissions, go to Settings/Apps/%s/Permissions.|Les accès aux appels sont nécessaires pour des raisons de sécurité. Certaines fonctionnalités du jeu ne fonctionneront pas correctement si cet accès est refusé. Pour modifier les autorisations, allez dans Paramètres/Applications/%s/Autorisations.|Die Anrufberechtigung wird aus Sicherheitsgründen benötigt. Bestimmte Funktionen des Spiels werden nicht richtig funktionieren, wenn diese Berechtigung verweigert wird. Gehe zu Einstellungen/Apps/%s/Berechtigungen, um die Berechtigungen zu verändern.|El permiso de teléfono se necesita por razones de seguridad. Algunas características del juego no funcionarán adecuadamente se no se otorga este permiso. Para modificar este permiso, ve a Configuración/Aplicaciones/%s/Permisos.|È richiesto il permesso del telefono per motivi di sicurezza. Alcune funzioni del gioco non potranno essere eseguite correttamente se verrà negato il permesso. Per modificare i permessi, vai su Impostazioni/Applicazioni/%s/Permessi.|Разрешение на звонки требуется по причинам безопасности. Если данное разрешение отклонить, некоторые функции игры не будут работать должным образом. Для изменения разрешений откройте Настройки/Приложения/%s/Разрешения.|Permissões de Telefone são necessárias por razões de segurança. Algumas funcionalidades de jogo não irão funcionar na perfeição se esta permissão for negada. Para modificar permissões, vai às Definições/Apps/%s/Permissões.|전화 허가는 보안의 이유로 필요합니다.특정의 게임 특징은 이 허가가 거절되면 올바르게 작동하지 않습니다.허가를 수정하려면,설정/앱/%s/허가로 가십시오.|出于安全考虑，电话权限是必需的。如果此权限被拒绝，部分游戏功能将无法正常使用。想要更改权限，进入设置/应用/%s/权限。|安全上の理由で、通話許可が必要です。これを許可しないと、適切に起動しないゲーム機能があります。許可を変更するには、設定/アプリ/%s/で許可してください。",
            "permission_title_contacts|Contacts permission|Accès aux contacts|Berechtigung für Kontakte|Permiso Contactos|Permesso dei contatti|Разрешение на использование контактов|Permissão de Contactos|연락처 허가|联系人权限|連絡許可",
            "permission_text1_contacts|It is preferable to enable the Contacts permission to fully experience the game with Play Games.|Il est préférable d'autoriser l'accès aux contacts afin de profiter pleinement du jeu avec Play Games.|Es wird empfohlen die Berechtigung für Kontakte zu aktivieren, damit du das Spiel mit Play Games vollständig erleben kannst.|Es preferible habilitar el permiso para ver contactos para tener la experiencia completa de Play Games.|È preferibile concedere il permesso dei Contatti per poter usufruire a pieno del gioco con Play Games.|Рекомендуется включить разрешение на использование контактов, чтобы воспользоваться всеми преимуществами игры в Play Games.|É preferível activar a permissão dos Contactos para uma experiência completa do jogo com Play Games.|Play Games으로완전히경험하기위해연락처허가를켜는것이선호됩니다.|我们建议启用联系人权限，从而充分体验Play Games上的游戏乐趣。|Play Gamesで全機能を利用するには連絡許可を有効にすることをおすすめします。",
            "permission_title_location|Location permission|Accès à la localisation|Standortberechtigung|Permiso Ubicación|Permesso di localizzazione|Разрешение на позиционирование|Permissão de Localização|위치 허가|位置权限|位置情報許可",
            "permission_text1_location|It is preferable to enable the Location permission to increase the chances of finding rewarded video ads.|Il est préférable d'autoriser l'accès à la localisation pour augmenter les chances de trouver des annonces vidéo récompensées.|Es wird empfohlen, die Standortberechtigung zu aktivieren, um die Chance zu erhöhen, dass belohnte Videowerbespots gefunden werden.|Es preferible habilitar el permiso Ubicación para aumentar las probabilidades de encontrar anuncios con recompensas.|È preferibile concedere il permesso di localizzazione per aumentare le possibilità di ricevere video pubblicitari premio.|Рекомедуется включить разрешение на позиционирование, чтобы увеличить вероятность нахождения видеообъявлений в качестве награды.|É preferível activar a permissão de Localização para aumentar as hipóteses de encontrar anúncios de recompensa.|수상을 받은 동영상 광고를 찾을 가능성을 증가시키기위해 위치 허가를 켜는 것이 선호됩니다.|我们建议启用位置权限，从而增加找到奖励视频广告的几率。|報酬ビデオ広告を見るチャンスを増やすため、位置情報許可を有効にすることをおすすめします。",
            "permission_button_closegame|CLOSE GAME|FERMER LE JEU|SPIEL SCHLIESSEN|CERRAR JUEGO|ESCI DAL GIOCO|ЗАКРЫТЬ ИГРУ|FECHAR JOGO|게임 닫기|关闭游戏|ゲームを閉じる",
            "permission_button_retry|RETRY|RECOMMENCER|ERNEUT VERSUCHEN|REINTENTAR|RIPROVA|ПОВТОРИТЬ|TENTAR NOVAMENTE|털가죽|再次一次|リトライ",
            "permission_button_settings|SETTINGS|PARAMÈTRES|EINSTELLUNGEN|CONFIGURACIÓN|IMPOSTAZIONI|НАСТРОЙКИ|DEFINIÇÕES|설정|设置|設定",
            "permission_button_imsure|I’M SURE|JE SUIS SÛR(E)|ICH BIN MIR SICHER|ESTOY SEGURO|SONO SICURO|Я УВЕРЕН|TENHO A CERTEZA|확신해요|我确定|確かです"
    };

    /**
     * Returns the translation of key for the device language, as the raw column text with any %s
     * left in place. An unknown key, including null since equals(null) is false for every row,
     * yields an empty string rather than null. Example: with locale "de", DE is at position 2, so
     * the permission_button_retry row splits into 11 columns and column 3 is returned.
     */
    public static String GetKey(final String key) {
        int currentLanguageIndex = GetCurrentLanguageIndex();

        // Falls back to position 0, the English column, when the device language is not found in
        // LANGUAGE_ORDER.
        if (currentLanguageIndex == -1) {
            currentLanguageIndex = 0;
        }

        String ret;
        final String[] row = GetKeyRow(key);

        if (row != null) {
            // A row must have exactly one column per language plus the key column, 11 for the ten
            // languages here; this check keeps a short row from being indexed past its end.
            // String.split drops trailing empty strings, so a row whose last translation is empty
            // also fails this check.
            if (row.length - 1 == LANGUAGE_ORDER.length) {
                // Skips the key in column 0; for example French, at position 1, reads column 2.
                ret = row[currentLanguageIndex + 1];
            } else {
                Log.i("quavera", "Language count and row count does not match! Defaulting to english ...");
                // Column 0 holds the key itself, so on a column-count mismatch the caller receives
                // the key string.
                ret = row[0];
            }
        } else {
            Log.i("quavera", "RRSystemStrings::Can't find key:" + key);
            // Empty string rather than null; the missing key is reported only in the log.
            ret = "";
        }

        return ret;
    }

    /**
     * Linear scan that splits each row in turn and stops at the first whose key column equals key
     * exactly, case-sensitively, so with duplicate keys the earlier row wins. Returns null when no
     * row matches. Splitting happens on every call, so cost grows with the number of rows before
     * the match.
     */
    private static String[] GetKeyRow(final String key) {
        String[] columns;
        String[] ret = null;

        for (int i = 0; i < s_localizedSystemStrings.length; i++) {
            columns = s_localizedSystemStrings[i].split(SEPARATOR);

            if (columns[0].equals(key)) {
                ret = columns;
                break;
            }
        }

        return ret;
    }

    /**
     * Maps the device language to its position in LANGUAGE_ORDER by comparing enum constants,
     * returning -1 when it is absent; GetKey treats -1 as English.
     */
    private static int GetCurrentLanguageIndex() {
        int ret = -1;
        final LanguageCode languageCode = GetDeviceLanguageCode();

        for (int i = 0; i < LANGUAGE_ORDER.length; i++) {
            if (LANGUAGE_ORDER[i] == languageCode) {
                ret = i;
                break;
            }
        }

        return ret;
    }

    /**
     * Translates the default locale's language subtag into a LanguageCode, defaulting to EN for
     * any language without a branch below.
     */
    private static LanguageCode GetDeviceLanguageCode() {
        LanguageCode languageCode = LanguageCode.EN;
        // Read on every call, so a locale change takes effect on the next lookup. getLanguage
        // gives only the language part, so all Chinese regions map to ZH and all Portuguese
        // regions to PT, each sharing a single column.
        final String languageCodeStr = Locale.getDefault().getLanguage();

        // The branch order differs from LANGUAGE_ORDER without effect, since each branch only
        // picks an enum constant and the column comes later from LANGUAGE_ORDER.
        if (languageCodeStr.equals("en")) {
            languageCode = LanguageCode.EN;
        } else if (languageCodeStr.equals("fr")) {
            languageCode = LanguageCode.FR;
        } else if (languageCodeStr.equals("es")) {
            languageCode = LanguageCode.ES;
        } else if (languageCodeStr.equals("de")) {
            languageCode = LanguageCode.DE;
        } else if (languageCodeStr.equals("it")) {
            languageCode = LanguageCode.IT;
        } else if (languageCodeStr.equals("ru")) {
            languageCode = LanguageCode.RU;
        } else if (languageCodeStr.equals("pt")) {
            languageCode = LanguageCode.PT;
        } else if (languageCodeStr.equals("ko")) {
            languageCode = LanguageCode.KO;
        } else if (languageCodeStr.equals("zh")) {
            languageCode = LanguageCode.ZH;
        } else if (languageCodeStr.equals("ja")) {
            languageCode = LanguageCode.JA;
        }
        return languageCode;
    }
}
