/*
 * Shows a fixed privacy policy screen. A static HTML string is turned into styled text and put in
 * a text view, and a back button closes the screen. The subclass supplies its layout id and does
 * all view setup in initData, including the back button's click handler. Because initData looks
 * its views up by id, the layout from getLayoutId must already be inflated when it runs.
 */
package com.velvaro.woman.activitys;

import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvaro.woman.R;
import com.velvaro.woman.activitys.baseInfo.BaseActivity;

/**
 * Holds no per-instance state. The policy text is one static string shared by every instance, so
 * each time the screen opens it shows the same content without fetching anything.
 */
public class YsActivity extends BaseActivity {
    // Privacy policy text, rendered as HTML into the text view
    private static String content = "<h1 style=\"margin-bottom:20px\">APP隐私政策</h1>\n" +
            "\n" +
            "    <p>更新日期：2021年7月8日</p>\n" +
            "    <p>生效日期：2021年7月8日</p>\n" +
            "\n" +
            "    <p>提示：</p>\n" +
            "    <p>本隐私政策适用于星河示例工作室（以下简称我公司）提供的倾城小说软件App。</p>\n" +
            "    <p>本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。</p>\n" +
            "    \n" +
            "    <h2>1. 适用范围</h2>\n" +
            "    <p>(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；</p>\n" +
            "    <p>(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；</p>\n" +
            "    <p>(c) 本应用通过合法途径从商业伙伴处取得的用户个人数据。<p>\n" +
            "\n" +
            "    <p>您了解并同意，以下信息不适用本隐私权政策：<p>\n" +
            "    <p>(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；<p>\n" +
            "    <p>(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；<p>\n" +
            "    <p>(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。<p>\n" +
            "\n" +
            "    <h2>2. 信息使用</h2>\n" +
            "    <p>(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。<p>\n" +
            "    <p>(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。<p>\n" +
            "    <p>(c) 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。<p>\n" +
            "\n" +
            "    <h2>3. 信息披露</h2>\n" +
            "    <p>在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：<p>\n" +
            "    <p>(a) 经您事先同意，向第三方披露；<p>\n" +
            "    <p>(b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；<p>\n" +
            "    <p>(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；<p>\n" +
            "    <p>(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；<p>\n" +
            "    <p>(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；<p>\n" +
            "    <p>(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。<p>\n" +
            "    <p>(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。<p>\n" +
            "\n" +
            "    <h2>4. 信息存储和交换</h2>\n" +
            "    <p>本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。</p>\n" +
            "    \n" +
            "    <h2>5. Cookie的使用</h2>\n" +
            "    <p>(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。<p>\n" +
            "    <p>(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。<p>\n" +
            "    <p>(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。<p>\n" +
            "\n" +
            "    <h2>6. com.google.android等SDK的使用</h2>\n" +
            "    <p>(a) 由于app开发框架需要，本应用集成了com.google.android等是谷歌框架，不会造成个人隐私泄露的风险。<p>\n" +
            "    <p>(b) 通过本应用com.google.android所取得的有关信息，将适用本政策。<p>  \n" +
            "        \n" +
            "    <h2>7. com.qq.e.ads等SDK的使用</h2>\n" +
            "    <p>(a) 由于为App今后可能会开启开屏广告功能，本应用会选择集成了com.qq.e.ads(广点通;腾讯社交) com.tencent(QQ;腾讯;微信) com.google.android.gms.ads(AdMob) com.qq.e.comm(广点通;腾讯社交) com.bytedance(字节;字节跳动;抖音;火山视频;字节视频播放器) 等SDK的其中一个或多个SDK，这些SDK只会收集的广告相关信息如手机型号、IP地址、手机物理地址等信息，并不会收集用户的个人信息。而且本公司不会储存这个设备信息到本公司服务器。<p>\n" +
            "    <p>(b) 通过本应用com.qq.e.ads等SDK所取得的有关信息，将适用本政策。<p> \n" +
            "\n" +
            "    <h2>8. 用户的IMEI和DEVICE_ID等信息使用</h2>\n" +
            "    <p>(a) 由于本App的广告SDK和产品状况跟踪，会读取部分IMEI和DEVICE_ID等信息。<p>\n" +
            "    <p>(b) 通过本应用的IMEI有关信息，将适用本政策。<p>         \n" +
            "    \n" +
            "    <h2>9. 信息安全</h2>\n" +
            "    <p>(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。<p>\n" +
            "    <p>(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易方提供用户信息。<p>\n" +
            "\n" +
            "    <h2>10.本隐私政策的更改</h2>\n" +
            "    <p>(a) 如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。<p>\n" +
            "    <p>(b) 本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。<p>\n" +
            "    \n" +
            "    <p>为防止向第三方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。<p>\n" +
            "    <p>星河示例工作室<p>";
    @Override
    protected void initListener() {

    }

    @Override
    protected void initExtra() {

    }

    /**
     * Overrides the base activity's layout hook. The returned layout must contain views with the
     * ids backButton and rvCcnList, or the lookups in initData return null and the calls on them
     * throw.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ys;
    }

    /**
     * Wires the views once the layout exists. The click handler is set here rather than in
     * initListener, so all view setup stays in this one method.
     */
    @Override
    protected void initData() {
        // finish() ends only this activity, so pressing the button returns to whichever screen
        // started it.
        findViewById(R.id.backButton).setOnClickListener(view -> finish());
        // The generic findViewById infers AppCompatTextView from the assignment. A view of another
        // type under this id would fail with a ClassCastException at runtime, not at compile time.
        AppCompatTextView textView = findViewById(R.id.rvCcnList);
        // Html.fromHtml parses the markup into a Spanned, so the h1, h2 and p tags show as
        // formatted headings and paragraphs rather than raw text. Only the source string is kept
        // in the static field, so the parse runs again on every call to initData.
        textView.setText(Html.fromHtml(content));
    }
}
