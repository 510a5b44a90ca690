package app.account;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfileBuilder> {
  public static final int ID_FIELD_NUMBER = 1;

  public static final int EMAIL_FIELD_NUMBER = 2;

  public static final int GIVEN_NAME_FIELD_NUMBER = 3;

  public static final int FAMILY_NAME_FIELD_NUMBER = 4;

  public static final int IS_VERIFIED_FIELD_NUMBER = 5;

  public static final int PROFILE_PICTURE_FIELD_NUMBER = 6;

  public static final int IS_EMAIL_MARKETING_OPTED_IN_FIELD_NUMBER = 7;

  public static final int EMAIL_MARKETING_OPT_IN_SEEN_AT_FIELD_NUMBER = 8;

  public static final int TRANSFER_DEFAULT_EXPIRY_STRING_FIELD_NUMBER = 9;

  public static final int PLAN_TIER_FIELD_NUMBER = 10;

  public static final int MEMBERSHIPS_FIELD_NUMBER = 11;

  public static final int RULES_FIELD_NUMBER = 12;

  private static volatile Parser PARSER;

  private static final UserProfile DEFAULT_INSTANCE = new UserProfile();

  private int id_;

  private String email_ = "";

  private String givenName_ = "";

  private String familyName_ = "";

  private String emailMarketingOptInSeenAt_ = "";

  private String transferDefaultExpiryString_ = "";

  private String planTier_ = "";

  private Internal.ProtobufList<Membership2> memberships_ = emptyProtobufList();

  public static void setProfilePicture(UserProfile profile, String profilePicture) {
    profile.getClass();
    profilePicture.getClass();
    profile.profilePicture_ = profilePicture;
  }

  public static void setRules(UserProfile profile, TransferRules rules) {
    profile.getClass();
    profile.rules_ = rules;
    profile.bitField0_ |= 0x1;
  }

  public static void setTransferDefaultExpiryString(UserProfile profile, String transferDefaultExpiryString) {
    profile.getClass();
    transferDefaultExpiryString.getClass();
    profile.transferDefaultExpiryString_ = transferDefaultExpiryString;
  }

  public static void clearMemberships(UserProfile profile) {
    profile.memberships_ = emptyProtobufList();
  }

  public static void addMemberships(UserProfile profile, int index, Membership2 membership) {
    profile.getClass();
    Internal.ProtobufList<Membership2> memberships = profile.memberships_;
    // Replace an immutable list with a mutable copy before changing it.
    if (!memberships.isModifiable())
      profile.memberships_ = mutableCopy(memberships);
    profile.memberships_.add(index, membership);
  }

  public static void setEmail(UserProfile profile, String email) {
    profile.getClass();
    email.getClass();
    profile.email_ = email;
  }

  public static void setEmailMarketingOptInSeenAt(UserProfile profile, String emailMarketingOptInSeenAt) {
    profile.getClass();
    emailMarketingOptInSeenAt.getClass();
    profile.emailMarketingOptInSeenAt_ = emailMarketingOptInSeenAt;
  }

  public static void setFamilyName(UserProfile profile, String familyName) {
    profile.getClass();
    familyName.getClass();
    profile.familyName_ = familyName;
  }

  public static void setGivenName(UserProfile profile, String givenName) {
    profile.getClass();
    givenName.getClass();
    profile.givenName_ = givenName;
  }

  public static void setPlanTier(UserProfile profile, String planTier) {
    profile.getClass();
    planTier.getClass();
    profile.planTier_ = planTier;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 6:
        break;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new UserProfileBuilder();
      case 3:
        return new UserProfile();
      case 2:
        // proto3 schema: 1 id (int32), 2 email, 3 givenName, 4 familyName (strings), 5 isVerified (bool),
        // 6 profilePicture (string), 7 isEmailMarketingOptedIn (bool), 8 emailMarketingOptInSeenAt,
        // 9 transferDefaultExpiryString, 10 planTier (strings), 11 memberships (repeated Membership2),
        // 12 rules (TransferRules, hasbit 0 of bitField0_).
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000c\u0000\u0001\u0001\u000c\u000c\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208\u0007\u0007\u0008\u0208\u0009\u0208\n\u0208\u000b\u001b\u000c\u1009\u0000", new Object[] { "bitField0_", "id_", "email_", "givenName_", "familyName_", "isVerified_", "profilePicture_", "isEmailMarketingOptedIn_", "emailMarketingOptInSeenAt_", "transferDefaultExpiryString_", "planTier_", "memberships_", Membership2.class, "rules_" });
      case 1:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
    }
    // Lazily create the parser, double-checked under the class lock.
    Parser parser = PARSER;
    if (parser == null)
      synchronized (UserProfile.class) {
        parser = PARSER;
        if (parser == null) {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }  
    return parser;
  }

  public static UserProfile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static UserProfile parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return (UserProfile)parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static void setId(UserProfile profile, int id) {
    profile.id_ = id;
  }

  public static void setIsEmailMarketingOptedIn(UserProfile profile, boolean isEmailMarketingOptedIn) {
    profile.isEmailMarketingOptedIn_ = isEmailMarketingOptedIn;
  }

  public static void setIsVerified(UserProfile profile, boolean isVerified) {
    profile.isVerified_ = isVerified;
  }

  public final String getEmail() {
    return this.email_;
  }

  public final String getEmailMarketingOptInSeenAt() {
    return this.emailMarketingOptInSeenAt_;
  }

  public final String getFamilyName() {
    return this.familyName_;
  }

  public final String getGivenName() {
    return this.givenName_;
  }

  public final int getId() {
    return this.id_;
  }

  public final boolean getIsEmailMarketingOptedIn() {
    return this.isEmailMarketingOptedIn_;
  }

  public final boolean getIsVerified() {
    return this.isVerified_;
  }

  public final Internal.ProtobufList<Membership2> getMembershipsList() {
    return this.memberships_;
  }

  public final String getPlanTier() {
    return this.planTier_;
  }

  public final String getProfilePicture() {
    return this.profilePicture_;
  }

  public final TransferRules getRules() {
    TransferRules transferRules = this.rules_;
    return (transferRules == null) ? TransferRules.getDefaultInstance() : transferRules;
  }

  public final String getTransferDefaultExpiryString() {
    return this.transferDefaultExpiryString_;
  }

  static {
    registerDefaultInstance(UserProfile.class, DEFAULT_INSTANCE);
  }

  private String profilePicture_ = "";

  private TransferRules rules_;

  private int bitField0_;

  private boolean isEmailMarketingOptedIn_;

  private boolean isVerified_;
}
