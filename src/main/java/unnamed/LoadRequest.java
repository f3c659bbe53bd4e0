package unnamed;

/** A third-party sign-in's answer (user profile and token), handed to LoadListener and posted to the user API. */
public class LoadRequest {
    public String openId;
    public String unionId;
    public String nickname;
    public String gender;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String privilege;
    public String accessToken;
}
