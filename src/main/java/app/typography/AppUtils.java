/*
 * Collects static helpers used across the app. It picks and synthesizes typefaces, and checks that
 * the theme fits the component before styled attributes are read. It also converts colors, builds
 * a cached close icon, and checks the claims of an ID token in a fixed order. The remaining
 * methods parse JSON event payloads. Each parser reads its required fields and sets absent
 * optional fields to null. It rethrows IllegalStateException and NumberFormatException as
 * JsonParseException with the same message. Nested objects such as cellular and provider are
 * turned back into text and passed to their own parser. Subclasses supply the request support,
 * config and resolution methods.
 */
package app.typography;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;

import cache.BoundedCache;

import color.XyzColor;

import component.AppComponent;

import config.Config;

import density.DensityProvider;

import enums.EnumOrdinals;

import event.Cellular;
import event.Connectivity;
import event.CountInfo;
import event.EventContext;
import event.IdInfo;
import event.NameInfo;
import event.NetworkInterface;
import event.Plan;
import event.PlanInfo;
import event.Provider;
import event.ResourceInfo;
import event.SessionInfo;
import event.SubscriptionPlan;
import event.SubscriptionResult;
import event.TypedEvent;
import event.ViewInfo;

import font.AndroidFontLoader;
import font.Font;
import font.FontRequest;
import font.FontResolver;
import font.FontWeight;
import font.FontWeightAdjuster;
import font.PaintCache;
import font.TypefaceApi26;
import font.TypefaceApi28;
import font.VariationSettings;

import format.StringFormatter;

import graphics.ColorBrush;
import graphics.ColorValues;
import graphics.PaintHelper;

import com.dorterel.transfer.R;

import idtoken.AudienceMismatchException;
import idtoken.AuthTimeTooOldException;
import idtoken.AuthorizedPartyMismatchException;
import idtoken.InvalidAliasException;
import idtoken.InvalidAzpException;
import idtoken.InvalidSignatureException;
import idtoken.IssuerMismatchException;
import idtoken.JwtSignatureChecker;
import idtoken.MissingAliasException;
import idtoken.MissingAudienceException;
import idtoken.MissingAuthTimeException;
import idtoken.MissingAuthorizedPartyException;
import idtoken.MissingAzpException;
import idtoken.MissingExpirationException;
import idtoken.MissingIssuedAtException;
import idtoken.MissingIssuerException;
import idtoken.MissingOrgException;
import idtoken.MissingSubjectException;
import idtoken.MissingVerifierException;
import idtoken.OrgIdMismatchException;
import idtoken.TokenCheckOptions;
import idtoken.TokenExpiredException;
import idtoken.UnsupportedAlgorithmException;

import json.JsonArray;
import json.JsonElement;
import json.JsonObject;
import json.JsonParseException;

import lang.UnitValue;

import model.EnumJsonValues;

import request.Request;
import request.RequestInfo;

import res.FontLoader;

import scope.ChildScope;
import scope.ParentScope;
import scope.ScopeConfig;

import settings.MainConfig;

import strings.StringExtensions;

import styleable.ThemeStyleables;

import unit.Density;

import vector.ColorFilterMapper;
import vector.IconDefaults;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

public abstract class AppUtils {
    public static MainConfig mainConfig;
    /**
     * Starts as null. getCloseIcon stores the icon here the first time it runs, and later calls
     * return this same instance.
     */
    public static ImageVector closeIcon;

    public static final AppComponent lock = new AppComponent();

    /**
     * Left to subclasses: whether a request is handled, which Config applies, and how a Request is
     * resolved. No method in this class calls them.
     */
    public abstract boolean isSupported(RequestInfo requestInfo);

    public abstract Config getConfig();

    public abstract Object resolveRequest(Request request);

    public static final BoundedCache cache = new BoundedCache(15);

    /**
     * checkCompatibleTheme checks this single attribute on every call, whatever the enforcement
     * flags say. The theme counts as AppCompat-based only if it has a value for it.
     */
    public static final int[] appCompatCheckAttrs = {R.attr.colorPrimary};

    /**
     * Checked only when the Material enforcement flag is set and isMaterialTheme does not resolve
     * to a true boolean.
     */
    public static final int[] materialCheckAttrs = {R.attr.colorPrimaryVariant};

    /**
     * Writes the lastUpdateTime as one 8-byte big-endian long into a file with a fixed name in the
     * given directory, replacing any earlier contents. Try-with-resources closes the stream. An
     * IOException is swallowed, so the caller cannot tell whether the write happened.
     */
    public static void writeLastUpdateTime(PackageInfo packageInfo, File file) {
        File file2 = new File(file, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file2))) {
            dataOutputStream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException ignored) {
            return;
        }
    }

    /**
     * Order matters: both theme checks run first and may throw IllegalArgumentException before any
     * TypedArray is handed out. Only then are the caller's attributes obtained. The caller owns
     * the returned TypedArray and must recycle it.
     */
    public static TypedArray obtainCheckedStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        checkCompatibleTheme(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices);
        return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A 3x3 matrix stored row by row: the dot product of each row with an (X, Y, Z) vector gives
     * one output component.
     */
    public static final float[][] xyzToCam16Rgb = {{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /**
     * Laid out the same way as xyzToCam16Rgb, one row per output component.
     */
    public static final float[][] cam16RgbToXyz = {{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};

    /**
     * Reference white X, Y, Z on a scale where Y is 100. labToColor multiplies its relative x, y
     * and z by these three values before building the ARGB color.
     */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    /**
     * Row-major like the matrices above. Its middle row sums to exactly 1.0 (0.2126 + 0.7152 +
     * 0.0722), so an input of (1, 1, 1) gives a Y of 1.
     */
    public static final float[][] srgbToXyz = {{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}};

    /**
     * Returns the typeface unchanged when the API level is below 26, when the typeface is null, or
     * when there are no variation settings. Otherwise it applies the settings through a Paint and
     * returns the typeface that the Paint ends up with.
     */
    public static Typeface applyVariationSettings(Typeface typeface, VariationSettings variationSettings, Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            ThreadLocal paintCache = PaintCache.threadPaint;
            if (typeface != null) {
                ArrayList settings = variationSettings.settings;
                if (!settings.isEmpty()) {
                    // Each thread gets one Paint, created and stored on first use. Because the
                    // Paint is reused, every call overwrites its typeface, and the result is read
                    // back before anything else can touch it.
                    ThreadLocal threadPaint = PaintCache.threadPaint;
                    Paint paint = (Paint) threadPaint.get();
                    if (paint == null) {
                        paint = new Paint();
                        threadPaint.set(paint);
                    }
                    paint.setTypeface(typeface);
                    Density density = DensityProvider.fromContext(context);
                    // The settings list and a ColorFilterMapper built from the context's density
                    // are combined into the value passed to PaintHelper.setVariationSettings.
                    PaintHelper.setVariationSettings(paint, com.bumptech.glide.e_2.I(settings, null, new ColorFilterMapper(density, 9), 31));
                    typeface = paint.getTypeface();
                }
            }
        }
        return typeface;
    }

    /**
     * Non-Typeface inputs come back untouched. Synthesis 1 allows both weight and style, 2 allows
     * weight only, and 3 allows style only. Weight is synthesized only when the requested weight
     * is at least BOLD and the font's weight is below BOLD. Style is synthesized when the
     * requested style differs from the font's. If neither applies, the input is returned as is.
     */
    public static final Object synthesizeTypeface(int synthesis, Object typeface, Font font, FontWeight requestedWeight, int requestedStyle) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        int style = 1;
        boolean synthesizeWeight;
        if (synthesis == 1 || synthesis == 2) {
            FontWeight fontWeight = ((FontRequest) font).weight;
            if (!Objects.equals(fontWeight, requestedWeight)) {
                FontWeight bold = FontWeight.BOLD;
                synthesizeWeight = requestedWeight.compareTo(bold) >= 0 && fontWeight.compareTo(bold) < 0;
            } else {
                synthesizeWeight = false;
            }
        } else {
            synthesizeWeight = false;
        }
        boolean synthesizeStyle = (synthesis == 1 || synthesis == 3) && requestedStyle != ((FontRequest) font).style;
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface;
        }
        Typeface result;
        // Below API 28 a Typeface style constant is chosen. Italic plus weight gives 3
        // (BOLD_ITALIC) and weight alone gives 1 (BOLD); otherwise italic gives 2 and neither
        // gives 0. Example: a regular font asked for BOLD with its own style gives style 1.
        if (Build.VERSION.SDK_INT < 28) {
            boolean italic = synthesizeStyle && requestedStyle == 1;
            if (italic && synthesizeWeight) {
                style = 3;
            } else if (!synthesizeWeight) {
                style = italic ? 2 : 0;
            }
            result = Typeface.create((Typeface) typeface, style);
        } else {
            // On API 28 and above, the weight comes from the request when weight is synthesized
            // and from the font otherwise. style is still 1 on this branch, so italic is true
            // exactly when the chosen style is 1. That chosen style is the requested one when
            // style is synthesized, else the font's own.
            int weight = synthesizeWeight ? requestedWeight.weight : ((FontRequest) font).weight.weight;
            int italicFlag = (synthesizeStyle ? requestedStyle != 1 : ((FontRequest) font).style != 1) ? 0 : style;
            result = TypefaceApi28.INSTANCE.create((Typeface) typeface, weight, italicFlag != 0);
        }
        return result;
    }

    // Maps a font weight and style to a Typeface style constant.
    public static final int resolveTypefaceStyle(FontWeight fontWeight, int fontStyle) {
        int comparison = fontWeight.compareTo(FontWeight.BOLD);
        boolean isBold = comparison >= 0;
        boolean isItalic = fontStyle == 1;
        // Any weight at or above BOLD counts as bold, and style 1 counts as italic. Example: BOLD
        // with style 1 gives 3, and a weight below BOLD with style 0 gives 0. This is the same
        // mapping as the pre-28 branch of synthesizeTypeface.
        int style = 1;
        if (isItalic && isBold) {
            style = 3;
        } else if (!isBold) {
            style = isItalic ? 2 : 0;
        }
        return style;
    }

    /**
     * Wraps the resource id and weight in a FontRequest whose other numeric arguments are zero and
     * whose VariationSettings is empty.
     */
    public static FontRequest createResourceFont(int resId, FontWeight weight) {
        return new FontRequest(resId, weight, 0, new VariationSettings(), 0);
    }

    /**
     * API 26 and above delegate entirely to TypefaceApi26. Below that, a restricted context or a
     * null result from FontLoader makes requireNonNull throw a NullPointerException, so this
     * branch never returns null.
     */
    public static final Typeface loadResourceFont(Context context, FontRequest font) {
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= 26) {
            typeface = TypefaceApi26.INSTANCE.load(context, font);
        } else {
            int resId = font.resId;
            ThreadLocal typedValueCache = FontLoader.typedValueCache;
            if (context.isRestricted()) {
                typeface = null;
            } else {
                typeface = FontLoader.loadFont(context, resId, new TypedValue(), 0, null, false, false);
            }
            Objects.requireNonNull(typeface);
        }
        return typeface;
    }

    /**
     * On API 31 and above the resolver takes the system font weight adjustment from the current
     * configuration; earlier versions use 0. The adjustment is read once here, so later
     * configuration changes do not reach this resolver.
     */
    public static final FontResolver createFontFamilyResolver(Context context) {
        AndroidFontLoader loader = new AndroidFontLoader(context);
        int adjustment = Build.VERSION.SDK_INT >= 31 ? context.getResources().getConfiguration().fontWeightAdjustment : 0;
        FontWeightAdjuster adjuster = new FontWeightAdjuster(adjustment);
        return new FontResolver(loader, adjuster);
    }

    /**
     * Copies five collaborators out of the config and pairs them with the parent scope and the
     * given timestamp.
     */
    public static ChildScope createChildScope(ParentScope parentScope, ScopeConfig config, long timestamp) {
        return new ChildScope(parentScope, config.sdkCore, config.writer, config.hostDetector, config.cpuMonitor, config.memoryMonitor, timestamp);
    }

    // Converts an L* lightness value to an sRGB color.
    public static int labToColor(float lightness) {
        float y;
        float x;
        float z;
        // The ends of the range skip the conversion: below 1 gives opaque black (0xFF000000) and
        // above 99 gives opaque white (0xFFFFFFFF).
        if (lightness < 1.0f) {
            return -16777216;
        }
        if (lightness > 99.0f) {
            return -1;
        }
        // Example: L* 50 gives fy = 66 / 116 ≈ 0.569, and its cube is ≈ 0.1842. That is above the
        // threshold, so x = y = z ≈ 0.1842, which the white point scales to about 17.5, 18.4 and
        // 20.1.
        float fy = (lightness + 16.0f) / 116.0f;
        if (lightness > 8.0f) {
            y = fy * fy * fy;
        } else {
            y = lightness / 903.2963f;
        }
        float cube = fy * fy * fy;
        // y switches on lightness > 8, while x and z switch on the cube. The two tests agree
        // because 0.008856452 × 903.2963 ≈ 8. x and z come from the same fy as y, so the result is
        // always a neutral gray.
        boolean aboveEpsilon = cube > 0.008856452f;
        if (aboveEpsilon) {
            x = cube;
        } else {
            x = (fy * 116.0f - 16.0f) / 903.2963f;
        }
        if (!aboveEpsilon) {
            z = (fy * 116.0f - 16.0f) / 903.2963f;
        } else {
            z = cube;
        }
        float[] whitePoint = whitePointD65;
        return XyzColor.toArgb(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    /**
     * Does nothing unless flag 2 of the theme-enforcement attributes is true. When indices are
     * given, each listed attribute in attrs must resolve to a resource id. With no indices, entry
     * 0 of the enforcement attributes must have one instead. Any other outcome throws
     * IllegalArgumentException.
     */
    public static void checkTextAppearance(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ThemeStyleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
        boolean valid = false;
        if (!obtainStyledAttributes.getBoolean(2, false)) {
            obtainStyledAttributes.recycle();
            return;
        }
        // Breaking out of the labeled block on the first missing id skips setting valid, so one
        // missing index is enough to fail. The second TypedArray is recycled on both exits.
        check: {
            if (textAppearanceResIndices.length != 0) {
                TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
                for (int index : textAppearanceResIndices) {
                    if (obtainStyledAttributes2.getResourceId(index, -1) == -1) {
                        obtainStyledAttributes2.recycle();
                        break check;
                    }
                }
                obtainStyledAttributes2.recycle();
                valid = true;
            } else if (obtainStyledAttributes.getResourceId(0, -1) != -1) {
                valid = true;
            }
        }
        obtainStyledAttributes.recycle();
        if (!valid) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Evaluates ((50 + 16) / 116)³ × 100 ≈ 18.42. This is the same Y that labToColor reaches for
     * L* 50 before scaling by the white point.
     */
    public static float getMinLinearLightness() {
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    public static void checkCompatibleTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ThemeStyleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
        // The enforcement array is recycled right after reading flag 1, before the theme lookups
        // that follow.
        boolean enforceMaterialTheme = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
        if (enforceMaterialTheme) {
            TypedValue typedValue = new TypedValue();
            // Type 18 is TypedValue.TYPE_INT_BOOLEAN. The Material check is needed when
            // isMaterialTheme is missing or explicitly false, and skipped when it resolves to
            // anything else.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
                checkTheme(context, materialCheckAttrs, "Theme.MaterialComponents");
            }
        }
        checkTheme(context, appCompatCheckAttrs, "Theme.AppCompat");
    }

    // Throws if the theme lacks any of the given attributes.
    public static void checkTheme(Context context, int[] attrs, String themeName) {
        int matched;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs);
        int length = attrs.length;
        int index = 0;
        // Stops at the first attribute without a value, and recycles the array on both exits.
        // matched is 1 only when every attribute has a value, so an empty array always passes.
        while (true) {
            if (index >= length) {
                obtainStyledAttributes.recycle();
                matched = 1;
                break;
            } else {
                if (!obtainStyledAttributes.hasValue(index)) {
                    obtainStyledAttributes.recycle();
                    matched = 0;
                    break;
                }
                index++;
            }
        }
        if (matched == 0) {
            throw new IllegalArgumentException(StringFormatter.concat("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
        }
    }

    /**
     * Takes a channel from 0 to 255 and returns linear light on a 0 to 100 scale. Values up to
     * 0.04045 use the straight segment (divide by 12.92) and larger ones use the 2.4 power curve.
     * Example: 255 gives 100, 0 gives 0, and 128 gives (0.55696 / 1.055)^2.4 × 100 ≈ 21.6.
     */
    public static float srgbToLinear(int channel) {
        float normalized = channel / 255.0f;
        if (normalized <= 0.04045f) {
            normalized = normalized / 12.92f;
        } else {
            normalized = (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f);
        }
        return normalized * 100.0f;
    }

    /**
     * Builds the icon once and caches it in closeIcon, so every later call returns that same
     * object.
     */
    public static final ImageVector getCloseIcon() {
        ImageVector imageVector = closeIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // Uses a 24 by 24 canvas and viewport. The path below draws one closed outline of two
        // diagonal bars crossing at (12, 12), each 1.41 units thick at the ends, filled with
        // black.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        int defaultFillType = IconDefaults.defaultFillType;
        ColorBrush fill = new ColorBrush(ColorValues.black);
        PathBuilder parsePathString = new PathBuilder(0);
        parsePathString.moveTo(19.0f, 6.41f);
        parsePathString.lineTo(17.59f, 5.0f);
        parsePathString.lineTo(12.0f, 10.59f);
        parsePathString.lineTo(6.41f, 5.0f);
        parsePathString.lineTo(5.0f, 6.41f);
        parsePathString.lineTo(10.59f, 12.0f);
        parsePathString.lineTo(5.0f, 17.59f);
        parsePathString.lineTo(6.41f, 19.0f);
        parsePathString.lineTo(12.0f, 13.41f);
        parsePathString.lineTo(17.59f, 19.0f);
        parsePathString.lineTo(19.0f, 17.59f);
        parsePathString.lineTo(13.41f, 12.0f);
        parsePathString.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, parsePathString.nodes, fill);
        ImageVector icon = imageVectorBuilder.build();
        closeIcon = icon;
        return icon;
    }

    /**
     * Runs the checks in a fixed order: signature, issuer, subject, audience, expiry, issued-at,
     * nonce, organization, authorized party, then auth time. The first failure throws its own
     * exception, and success returns nothing. A null signature checker ends in
     * MissingVerifierException before any claim is looked at.
     */
    public static void verifyIdToken(com.auth0.android.request.internal.j_2 token, TokenCheckOptions options) {
        JwtSignatureChecker checker = (JwtSignatureChecker) options.signatureChecker;
        UnitValue verified;
        if (checker != null) {
            List algorithms = checker.algorithms;
            String algorithm = token.b;
            // An algorithm must be in the checker's allowed list. "none" is rejected in any letter
            // case, even when the list contains it.
            if (!algorithms.contains(algorithm) || "none".equalsIgnoreCase(algorithm)) {
                throw new UnsupportedAlgorithmException(algorithm, algorithms);
            }
            Signature signature = checker.signature;
            String[] parts = token.a;
            // The signed bytes are the first two entries joined with "." in UTF-8. The third entry
            // is decoded with flags 10 (URL_SAFE plus NO_WRAP). Any exception during decoding or
            // verification leaves valid false, which leads to InvalidSignatureException.
            byte[] content = (parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8);
            boolean valid = false;
            try {
                byte[] signatureBytes = Base64.decode(parts[2], 10);
                signature.update(content);
                valid = signature.verify(signatureBytes);
            } catch (Exception ignored) {
            }
            if (!valid) {
                throw new InvalidSignatureException();
            }
            verified = UnitValue.INSTANCE;
        } else {
            verified = null;
        }
        if (verified == null) {
            throw new MissingVerifierException();
        }
        String issuer = token.e;
        if (TextUtils.isEmpty(issuer)) {
            throw new MissingIssuerException();
        }
        // Compared with Objects.equals. If no expected issuer is set, a non-empty issuer can never
        // match and this throws.
        String expectedIssuer = (String) options.issuer;
        if (!Objects.equals(issuer, expectedIssuer)) {
            throw new IssuerMismatchException(expectedIssuer, issuer);
        }
        if (TextUtils.isEmpty(token.d)) {
            throw new MissingSubjectException();
        }
        List audiences = token.m;
        if (audiences.isEmpty()) {
            throw new MissingAudienceException();
        }
        // The expected audience only has to appear somewhere in the list. The list-size check near
        // the end adds the authorized-party rule when there are several audiences.
        String expectedAudience = (String) options.audience;
        if (!audiences.contains(expectedAudience)) {
            throw new AudienceMismatchException(expectedAudience, audiences);
        }
        Calendar calendar = Calendar.getInstance();
        // An injected clock date takes the place of the current time. The leeway defaults to 60
        // seconds and is applied to both the expiry and the auth-time limits.
        Date now = (Date) options.clock;
        if (now == null) {
            now = calendar.getTime();
        }
        Integer leewayValue = (Integer) options.leeway;
        int leeway;
        if (leewayValue != null) {
            leeway = leewayValue;
        } else {
            leeway = 60;
        }
        Date expiresAt = token.j;
        if (expiresAt == null) {
            throw new MissingExpirationException();
        }
        calendar.setTime(expiresAt);
        // Field 13 is Calendar.SECOND. Example: an expiry of 12:00:00 with 60 seconds of leeway is
        // rejected only when now is after 12:01:00. The exception reports both times in epoch
        // seconds.
        calendar.add(13, leeway);
        Date expiryLimit = calendar.getTime();
        if (now.after(expiryLimit)) {
            long millisPerSecond = 1000;
            throw new TokenExpiredException(now.getTime() / millisPerSecond, expiryLimit.getTime() / millisPerSecond);
        }
        if (token.i == null) {
            throw new MissingIssuedAtException();
        }
        // Runs only when the options carry a nonce. The token's value must then be non-empty and
        // exactly equal to it.
        if ((String) options.nonce != null) {
            String nonce = token.f;
            if (TextUtils.isEmpty(nonce)) {
                throw new MissingAzpException();
            }
            if (!Objects.equals((String) options.nonce, nonce)) {
                throw new InvalidAzpException((String) options.nonce, nonce);
            }
        }
        String organization = (String) options.organization;
        if (organization != null) {
            // A value starting with "org_" is compared exactly with the token's id field. Any
            // other value is lower-cased with Locale.ROOT first, so "MyOrg" matches only a token
            // value of "myorg".
            if (StringExtensions.startsWith(organization, "org_", false)) {
                String orgId = token.g;
                if (TextUtils.isEmpty(orgId)) {
                    throw new MissingOrgException();
                }
                if (!Objects.equals(organization, orgId)) {
                    throw new OrgIdMismatchException(organization, orgId);
                }
            } else {
                String orgName = token.h;
                if (TextUtils.isEmpty(orgName)) {
                    throw new MissingAliasException();
                }
                String lowerCased = organization.toLowerCase(Locale.ROOT);
                if (!Objects.equals(lowerCased, orgName)) {
                    throw new InvalidAliasException(organization, orgName);
                }
            }
        }
        // Needed only when the token lists more than one audience. The authorized party must then
        // equal the expected audience.
        if (audiences.size() > 1) {
            String authorizedParty = token.k;
            if (TextUtils.isEmpty(authorizedParty)) {
                throw new MissingAuthorizedPartyException();
            }
            if (!Objects.equals(expectedAudience, authorizedParty)) {
                throw new AuthorizedPartyMismatchException(expectedAudience, authorizedParty);
            }
        }
        if ((Integer) options.maxAge != null) {
            Date authTime = token.l;
            if (authTime == null) {
                throw new MissingAuthTimeException();
            }
            // The limit is auth time + maxAge + leeway, all in seconds. Example: auth at 10:00:00
            // with maxAge 3600 and leeway 60 gives 11:01:00. Any moment after that throws.
            calendar.setTime(authTime);
            Integer maxAge = (Integer) options.maxAge;
            calendar.add(13, maxAge);
            calendar.add(13, leeway);
            Date authLimit = calendar.getTime();
            if (now.after(authLimit)) {
                long millisPerSecond = 1000;
                throw new AuthTimeTooOldException(now.getTime() / millisPerSecond, authLimit.getTime() / millisPerSecond);
            }
        }
    }

    /**
     * Returns the first ordinal whose JSON string exactly and case-sensitively equals the value,
     * trying them in the order EnumOrdinals supplies. No match throws NoSuchElementException.
     */
    public static int parseHttpMethod(String value) {
        for (int candidate : EnumOrdinals.values(6)) {
            if (Objects.equals(EnumJsonValues.httpMethodJson(candidate), value)) {
                return candidate;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * The same lookup as parseHttpMethod, over the candidates for the seven-value enum.
     */
    public static int parseSevenValueEnum(String value) {
        for (int candidate : EnumOrdinals.values(7)) {
            if (Objects.equals(EnumJsonValues.sevenValueJson(candidate), value)) {
                return candidate;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * The same lookup, over the connectivity status candidates that parseConnectivity needs.
     */
    public static int parseConnectivityStatus(String value) {
        for (int candidate : EnumOrdinals.values(3)) {
            if (Objects.equals(EnumJsonValues.connectivityStatusJson(candidate), value)) {
                return candidate;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * The same lookup, over the two-value enum's candidates.
     */
    public static int parseTwoValueEnum(String value) {
        for (int candidate : EnumOrdinals.values(2)) {
            if (Objects.equals(EnumJsonValues.twoValueJson(candidate), value)) {
                return candidate;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * id and type are read without a null check. has_replay is optional and stays null when
     * absent. The type string is mapped to an int through e_2.L.
     */
    public static SessionInfo parseSessionInfo(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            String id = object.get("id").getAsString();
            String typeValue = object.get("type").getAsString();
            int type = com.bumptech.glide.e_2.L(typeValue);
            JsonElement hasReplayElement = object.get("has_replay");
            Boolean hasReplay = hasReplayElement == null ? null : Boolean.valueOf(hasReplayElement.getAsBoolean());
            return new SessionInfo(id, type, hasReplay);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Both fields are optional, so an empty object gives a Cellular with two nulls.
     */
    public static Cellular parseCellular(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            JsonElement technologyElement = object.get("technology");
            String technology = technologyElement == null ? null : technologyElement.getAsString();
            JsonElement carrierElement = object.get("carrier_name");
            String carrierName = carrierElement != null ? carrierElement.getAsString() : null;
            return new Cellular(technology, carrierName);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Each interface entry must match a NetworkInterface JSON value. Otherwise
     * parseNetworkInterface throws NoSuchElementException, which is not caught here and so reaches
     * the caller unwrapped. The list keeps the array's order.
     */
    public static Connectivity parseConnectivity(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            String statusValue = object.get("status").getAsString();
            int status = parseConnectivityStatus(statusValue);
            JsonArray interfacesArray = object.get("interfaces").getAsJsonArray();
            ArrayList list = new ArrayList<>(interfacesArray.size());
            for (JsonElement element : (Iterable<JsonElement>) interfacesArray) {
                String value = element.getAsString();
                list.add(parseNetworkInterface(value));
            }
            JsonElement cellularElement = object.get("cellular");
            String cellularJson;
            Cellular cellular;
            // The nested cellular object is turned back into JSON text and parsed again by
            // parseCellular. An absent key leaves cellular null.
            if (cellularElement != null && (cellularJson = cellularElement.toString()) != null) {
                cellular = parseCellular(cellularJson);
            } else {
                cellular = null;
            }
            return new Connectivity(status, list, cellular);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Reads count as a long. A value that cannot be read as a number arrives here as
     * NumberFormatException and is rethrown as JsonParseException.
     */
    public static CountInfo parseCount(String json) {
        try {
            long count = com.bumptech.glide.d_2.P0(json).getAsJsonObject().get("count").getAsLong();
            return new CountInfo(count);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * The plan string is matched by parsePlan. An unknown value throws NoSuchElementException,
     * which passes through without wrapping.
     */
    public static PlanInfo parsePlanInfo(String json) {
        try {
            String planValue = com.bumptech.glide.d_2.P0(json).getAsJsonObject().get("plan").getAsString();
            Plan defaultPlan = Plan.PLAN_1;
            Plan plan = parsePlan(planValue);
            return new PlanInfo(plan);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Searches the constants in declaration order and returns the first whose JSON value exactly
     * equals the input.
     */
    public static NetworkInterface parseNetworkInterface(String value) {
        for (NetworkInterface networkInterface : NetworkInterface.values()) {
            if (Objects.equals(networkInterface.jsonValue, value)) {
                return networkInterface;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Compares the toString of each constant's JSON value, so that value does not have to be a
     * String itself.
     */
    public static Plan parsePlan(String value) {
        for (Plan plan : Plan.values()) {
            if (Objects.equals(plan.jsonValue.toString(), value)) {
                return plan;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Reads the single name field, with the same rethrowing as the other parsers.
     */
    public static NameInfo parseName(String json) {
        try {
            String name = com.bumptech.glide.d_2.P0(json).getAsJsonObject().get("name").getAsString();
            return new NameInfo(name);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * id and url are read without a null check. referrer, name and in_foreground stay null when
     * their keys are absent.
     */
    public static ViewInfo parseView(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            String id = object.get("id").getAsString();
            JsonElement referrerElement = object.get("referrer");
            String referrer = referrerElement == null ? null : referrerElement.getAsString();
            String url = object.get("url").getAsString();
            JsonElement nameElement = object.get("name");
            String name = nameElement == null ? null : nameElement.getAsString();
            JsonElement inForegroundElement = object.get("in_foreground");
            Boolean inForeground = inForegroundElement == null ? null : Boolean.valueOf(inForegroundElement.getAsBoolean());
            return new ViewInfo(id, referrer, url, name, inForeground);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Reads the single id field, with the same rethrowing as the other parsers.
     */
    public static IdInfo parseId(String json) {
        try {
            String id = com.bumptech.glide.d_2.P0(json).getAsJsonObject().get("id").getAsString();
            return new IdInfo(id);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Copies every top-level entry in the object's iteration order into a LinkedHashMap, so
     * EventContext sees the same key order. Values are stored exactly as the entry set returns
     * them, with no conversion.
     */
    public static EventContext parseContext(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            Map map = new LinkedHashMap<>();
            Iterator iterator = object.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                map.put(key, entry.getValue());
            }
            return new EventContext(map);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Follows the same shape as parsePlanInfo, but maps the plan string through e_2.b0 into a
     * SubscriptionPlan.
     */
    public static SubscriptionResult parseSubscription(String json) {
        try {
            String planValue = com.bumptech.glide.d_2.P0(json).getAsJsonObject().get("plan").getAsString();
            SubscriptionPlan defaultPlan = SubscriptionPlan.PLAN_1;
            SubscriptionPlan plan = com.bumptech.glide.e_2.b0(planValue);
            return new SubscriptionResult(plan);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Follows the same shape as parseSessionInfo, except that the type string is mapped through
     * e_2.d0.
     */
    public static TypedEvent parseTypedEvent(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            String id = object.get("id").getAsString();
            String typeValue = object.get("type").getAsString();
            int type = com.bumptech.glide.e_2.d0(typeValue);
            JsonElement hasReplayElement = object.get("has_replay");
            Boolean hasReplay = hasReplayElement == null ? null : Boolean.valueOf(hasReplayElement.getAsBoolean());
            return new TypedEvent(id, type, hasReplay);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Every field is optional: domain and name stay null when absent, and type falls back to 0
     * when its key is missing.
     */
    public static Provider parseProvider(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            JsonElement domainElement = object.get("domain");
            String name = null;
            String domain = domainElement == null ? null : domainElement.getAsString();
            JsonElement nameElement = object.get("name");
            if (nameElement != null) {
                name = nameElement.getAsString();
            }
            JsonElement typeElement = object.get("type");
            String typeValue;
            int type;
            if (typeElement != null && (typeValue = typeElement.getAsString()) != null) {
                type = com.bumptech.glide.e_2.e0(typeValue);
            } else {
                type = 0;
            }
            return new Provider(domain, name, type);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * The method must match a known HTTP method, and status_code is read as a long. A nested
     * provider object is turned back into text and parsed by parseProvider.
     */
    public static ResourceInfo parseResource(String json) {
        try {
            JsonObject object = com.bumptech.glide.d_2.P0(json).getAsJsonObject();
            String methodValue = object.get("method").getAsString();
            int method = parseHttpMethod(methodValue);
            long statusCode = object.get("status_code").getAsLong();
            String url = object.get("url").getAsString();
            JsonElement providerElement = object.get("provider");
            String providerJson;
            Provider provider;
            if (providerElement != null && (providerJson = providerElement.toString()) != null) {
                provider = parseProvider(providerJson);
            } else {
                provider = null;
            }
            return new ResourceInfo(method, statusCode, url, provider);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Only builds the path under the app's files directory; it does not create the directory.
     */
    public static File getNdkCrashReportsDirectory(Context context) {
        return new File(context.getFilesDir(), "ndk_crash_reports");
    }

    /**
     * A sibling of the crash reports directory, also under the files directory, and likewise not
     * created here.
     */
    public static File getNdkCrashReportsIntermediaryDirectory(Context context) {
        return new File(context.getFilesDir(), "ndk_crash_reports_intermediary");
    }
}
