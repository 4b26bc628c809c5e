// Stand-in for ShareSDK's ShortMessage platform (短信): only its name.
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
