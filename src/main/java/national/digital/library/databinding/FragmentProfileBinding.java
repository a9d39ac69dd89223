/*
 * Binds the views of R.layout.fragment_profile to typed fields, so calling code can reach each
 * widget without its own lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up 47 ids under the root, in field order, and throws a NullPointerException
 * naming the first id it cannot find. Only after every lookup succeeds does it cast the root to
 * ScrollView and call the private constructor, which copies each view into a final public field.
 * getRoot then hands back that same ScrollView.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import national.digital.library.R;

/**
 * Each instance is tied to one inflated tree. It holds strong references to the root and to all 47
 * child views, so keeping the object alive keeps that whole tree reachable. A new tree needs a new
 * call to inflate or bind.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
     * contract from View to ScrollView.
     */
    @NonNull private final ScrollView rootView;

    /**
     * The 47 public fields below are final and set only by the constructor, so each one keeps
     * pointing at the view found when bind ran. The declared type of each field must match the
     * lookup variable in bind and the constructor parameter in the same position.
     */
    @NonNull public final TextView aa1;
    @NonNull public final TextView aa2;
    @NonNull public final TextView aa3;
    @NonNull public final TextView aa4;
    @NonNull public final TextView aa5;
    @NonNull public final TextView aa71;
    /**
     * ImageButton rather than TextView, like privacyeee. Its lookup variable in bind and its
     * constructor parameter must keep this same type.
     */
    @NonNull public final ImageButton aboutapp;
    @NonNull public final TextView agegroupban;
    @NonNull public final TextView bhban;
    @NonNull public final TextView dayStreakIcon;
    @NonNull public final TextView dayStreakTv;
    @NonNull public final TextView dayStreakValue;
    @NonNull public final TextView districtban;
    @NonNull public final TextView editProfile;
    @NonNull public final TextView genderban;
    @NonNull public final TextView gendertv;
    /**
     * Typed as RelativeLayout, like settingbutton, so only layout-group methods are available here
     * without a cast. Changing the widget class in the layout means changing this type, the
     * constructor parameter and the lookup variable in bind together.
     */
    @NonNull public final RelativeLayout historybutton;
    @NonNull public final TextView logoutban;
    /**
     * SwitchMaterial inherits the checked-state methods of CompoundButton, so they can be called
     * on this field directly.
     */
    @NonNull public final SwitchMaterial logoutbuttonSwitch;
    @NonNull public final TextView longestStreakIcon;
    @NonNull public final TextView longestStreakvalue;
    @NonNull public final TextView phoneban;
    @NonNull public final TextView phonetv;
    @NonNull public final ImageButton privacyeee;
    @NonNull public final TextView profileCreatedon;
    @NonNull public final TextView readedbooksIcon;
    @NonNull public final TextView readedbooksTv;
    @NonNull public final TextView readedbooksValue;
    @NonNull public final TextView schoolname;
    @NonNull public final RelativeLayout settingbutton;
    @NonNull public final TextView signinButton;
    @NonNull public final LinearLayout signinbox;
    @NonNull public final TextView stateban;
    @NonNull public final TextView staticstv;
    @NonNull public final TextView textUsername;
    @NonNull public final TextView thoursIcon;
    @NonNull public final TextView thoursTv;
    @NonNull public final TextView thoursValue;
    /**
     * tortoiseIcon and userphoto are the only fields declared as ImageView. ImageButton also
     * extends ImageView, so aboutapp and privacyeee accept the same image calls.
     */
    @NonNull public final ImageView tortoiseIcon;
    @NonNull public final TextView tpointsTv;
    @NonNull public final TextView tt11;
    @NonNull public final TextView tt22;
    @NonNull public final TextView udiseban;
    @NonNull public final TextView userPointstxt;
    @NonNull public final TextView userinfotv;
    @NonNull public final ImageView userphoto;
    @NonNull public final TextView zipcodeban;

    private FragmentProfileBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView aa1, @NonNull TextView aa2, @NonNull TextView aa3, @NonNull TextView aa4, @NonNull TextView aa5, @NonNull TextView aa71,
            @NonNull ImageButton aboutapp, @NonNull TextView agegroupban, @NonNull TextView bhban, @NonNull TextView dayStreakIcon, @NonNull TextView dayStreakTv, @NonNull TextView dayStreakValue,
            @NonNull TextView districtban, @NonNull TextView editProfile, @NonNull TextView genderban, @NonNull TextView gendertv, @NonNull RelativeLayout historybutton, @NonNull TextView logoutban,
            @NonNull SwitchMaterial logoutbuttonSwitch, @NonNull TextView longestStreakIcon, @NonNull TextView longestStreakvalue, @NonNull TextView phoneban, @NonNull TextView phonetv, @NonNull ImageButton privacyeee,
            @NonNull TextView profileCreatedon, @NonNull TextView readedbooksIcon, @NonNull TextView readedbooksTv, @NonNull TextView readedbooksValue, @NonNull TextView schoolname, @NonNull RelativeLayout settingbutton,
            @NonNull TextView signinButton, @NonNull LinearLayout signinbox, @NonNull TextView stateban, @NonNull TextView staticstv, @NonNull TextView textUsername, @NonNull TextView thoursIcon,
            @NonNull TextView thoursTv, @NonNull TextView thoursValue, @NonNull ImageView tortoiseIcon, @NonNull TextView tpointsTv, @NonNull TextView tt11, @NonNull TextView tt22,
            @NonNull TextView udiseban, @NonNull TextView userPointstxt, @NonNull TextView userinfotv, @NonNull ImageView userphoto, @NonNull TextView zipcodeban) {
        // Plain assignments in the same order as the parameter list. The argument order in bind
        // must match this list: most parameters share the type TextView, so a swapped pair would
        // still compile but bind the wrong view to a field.
        this.rootView = rootView;
        this.aa1 = aa1;
        this.aa2 = aa2;
        this.aa3 = aa3;
        this.aa4 = aa4;
        this.aa5 = aa5;
        this.aa71 = aa71;
        this.aboutapp = aboutapp;
        this.agegroupban = agegroupban;
        this.bhban = bhban;
        this.dayStreakIcon = dayStreakIcon;
        this.dayStreakTv = dayStreakTv;
        this.dayStreakValue = dayStreakValue;
        this.districtban = districtban;
        this.editProfile = editProfile;
        this.genderban = genderban;
        this.gendertv = gendertv;
        this.historybutton = historybutton;
        this.logoutban = logoutban;
        this.logoutbuttonSwitch = logoutbuttonSwitch;
        this.longestStreakIcon = longestStreakIcon;
        this.longestStreakvalue = longestStreakvalue;
        this.phoneban = phoneban;
        this.phonetv = phonetv;
        this.privacyeee = privacyeee;
        this.profileCreatedon = profileCreatedon;
        this.readedbooksIcon = readedbooksIcon;
        this.readedbooksTv = readedbooksTv;
        this.readedbooksValue = readedbooksValue;
        this.schoolname = schoolname;
        this.settingbutton = settingbutton;
        this.signinButton = signinButton;
        this.signinbox = signinbox;
        this.stateban = stateban;
        this.staticstv = staticstv;
        this.textUsername = textUsername;
        this.thoursIcon = thoursIcon;
        this.thoursTv = thoursTv;
        this.thoursValue = thoursValue;
        this.tortoiseIcon = tortoiseIcon;
        this.tpointsTv = tpointsTv;
        this.tt11 = tt11;
        this.tt22 = tt22;
        this.udiseban = udiseban;
        this.userPointstxt = userPointstxt;
        this.userinfotv = userinfotv;
        this.userphoto = userphoto;
        this.zipcodeban = zipcodeban;
    }

    /**
     * Returns the same ScrollView on every call, the object bind received and cast. It is the top
     * of the tree, not one of the children found by id.
     */
    @NonNull
    @Override
    public ScrollView getRoot() { return rootView; }

    /**
     * Inflates with no parent. The root therefore gets no LayoutParams from a parent and is never
     * attached, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, the addView call throws a NullPointerException after inflation has already
     * happened.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's LayoutParams
        // from a non-null parent. The attach step is left to the next line, so attaching stays
        // under this method's control.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // Adds the root as the last child of parent before binding. If bind then throws, the root
        // stays attached.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Works on any view, including one inflated elsewhere, as long as all 47 ids sit below it and
     * the view itself is a ScrollView. Lookups run in field order, so the exception names the
     * first missing id in that order. For example, if aa2 and bhban are both missing, only aa2 is
     * reported.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so a failure message can turn it back into a
        // resource name.
        int id;

        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when rootView is not a ViewGroup. A root that is a plain view therefore fails on
        // this first id.
        id = R.id.aa1;
        // The type comes from the variable and is checked at run time. If the view with this id
        // becomes another class in the layout, bind throws ClassCastException here rather than
        // reaching the null check. Every lookup below follows the same rule with its own type.
        TextView aa1 = ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the int id into its full resource name, which here ends in id/aa1,
        // so the message shows which layout entry is absent. Nothing is bound when this throws,
        // and any views found so far are dropped.
        if(aa1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.aa2;
        TextView aa2 = ViewBindings.findChildViewById(rootView, id);
        if(aa2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.aa3;
        TextView aa3 = ViewBindings.findChildViewById(rootView, id);
        if(aa3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.aa4;
        TextView aa4 = ViewBindings.findChildViewById(rootView, id);
        if(aa4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.aa5;
        TextView aa5 = ViewBindings.findChildViewById(rootView, id);
        if(aa5 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.aa71;
        TextView aa71 = ViewBindings.findChildViewById(rootView, id);
        if(aa71 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.aboutapp;
        ImageButton aboutapp = ViewBindings.findChildViewById(rootView, id);
        if(aboutapp == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.agegroupban;
        TextView agegroupban = ViewBindings.findChildViewById(rootView, id);
        if(agegroupban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.bhban;
        TextView bhban = ViewBindings.findChildViewById(rootView, id);
        if(bhban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // From here on, underscore id names map to camel-case fields; for example,
        // R.id.day_streak_icon binds to dayStreakIcon. Renaming an id in the layout means updating
        // this R.id reference, not the field.
        id = R.id.day_streak_icon;
        TextView dayStreakIcon = ViewBindings.findChildViewById(rootView, id);
        if(dayStreakIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.day_streak_tv;
        TextView dayStreakTv = ViewBindings.findChildViewById(rootView, id);
        if(dayStreakTv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.day_streak_value;
        TextView dayStreakValue = ViewBindings.findChildViewById(rootView, id);
        if(dayStreakValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.districtban;
        TextView districtban = ViewBindings.findChildViewById(rootView, id);
        if(districtban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.edit_profile;
        TextView editProfile = ViewBindings.findChildViewById(rootView, id);
        if(editProfile == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.genderban;
        TextView genderban = ViewBindings.findChildViewById(rootView, id);
        if(genderban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.gendertv;
        TextView gendertv = ViewBindings.findChildViewById(rootView, id);
        if(gendertv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.historybutton;
        RelativeLayout historybutton = ViewBindings.findChildViewById(rootView, id);
        if(historybutton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.logoutban;
        TextView logoutban = ViewBindings.findChildViewById(rootView, id);
        if(logoutban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The view under this id must be a SwitchMaterial or a subclass of it; a view of a class
        // outside that hierarchy fails the cast.
        id = R.id.logoutbutton_switch;
        SwitchMaterial logoutbuttonSwitch = ViewBindings.findChildViewById(rootView, id);
        if(logoutbuttonSwitch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // This id is already in camel case, so the R.id name and the field name match exactly.
        id = R.id.longestStreakIcon;
        TextView longestStreakIcon = ViewBindings.findChildViewById(rootView, id);
        if(longestStreakIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.longestStreakvalue;
        TextView longestStreakvalue = ViewBindings.findChildViewById(rootView, id);
        if(longestStreakvalue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.phoneban;
        TextView phoneban = ViewBindings.findChildViewById(rootView, id);
        if(phoneban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.phonetv;
        TextView phonetv = ViewBindings.findChildViewById(rootView, id);
        if(phonetv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.privacyeee;
        ImageButton privacyeee = ViewBindings.findChildViewById(rootView, id);
        if(privacyeee == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.profile_createdon;
        TextView profileCreatedon = ViewBindings.findChildViewById(rootView, id);
        if(profileCreatedon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.readedbooks_icon;
        TextView readedbooksIcon = ViewBindings.findChildViewById(rootView, id);
        if(readedbooksIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.readedbooks_tv;
        TextView readedbooksTv = ViewBindings.findChildViewById(rootView, id);
        if(readedbooksTv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.readedbooks_value;
        TextView readedbooksValue = ViewBindings.findChildViewById(rootView, id);
        if(readedbooksValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.schoolname;
        TextView schoolname = ViewBindings.findChildViewById(rootView, id);
        if(schoolname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.settingbutton;
        RelativeLayout settingbutton = ViewBindings.findChildViewById(rootView, id);
        if(settingbutton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.signin_button;
        TextView signinButton = ViewBindings.findChildViewById(rootView, id);
        if(signinButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.signinbox;
        LinearLayout signinbox = ViewBindings.findChildViewById(rootView, id);
        if(signinbox == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.stateban;
        TextView stateban = ViewBindings.findChildViewById(rootView, id);
        if(stateban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.staticstv;
        TextView staticstv = ViewBindings.findChildViewById(rootView, id);
        if(staticstv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.text_username;
        TextView textUsername = ViewBindings.findChildViewById(rootView, id);
        if(textUsername == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.thours_icon;
        TextView thoursIcon = ViewBindings.findChildViewById(rootView, id);
        if(thoursIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.thours_tv;
        TextView thoursTv = ViewBindings.findChildViewById(rootView, id);
        if(thoursTv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.thours_value;
        TextView thoursValue = ViewBindings.findChildViewById(rootView, id);
        if(thoursValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tortoiseIcon;
        ImageView tortoiseIcon = ViewBindings.findChildViewById(rootView, id);
        if(tortoiseIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tpoints_tv;
        TextView tpointsTv = ViewBindings.findChildViewById(rootView, id);
        if(tpointsTv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tt11;
        TextView tt11 = ViewBindings.findChildViewById(rootView, id);
        if(tt11 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tt22;
        TextView tt22 = ViewBindings.findChildViewById(rootView, id);
        if(tt22 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.udiseban;
        TextView udiseban = ViewBindings.findChildViewById(rootView, id);
        if(udiseban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.userPointstxt;
        TextView userPointstxt = ViewBindings.findChildViewById(rootView, id);
        if(userPointstxt == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.userinfotv;
        TextView userinfotv = ViewBindings.findChildViewById(rootView, id);
        if(userinfotv == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The view under this id may be an ImageView or any subclass of it, such as an
        // ImageButton, because the cast accepts subclasses.
        id = R.id.userphoto;
        ImageView userphoto = ViewBindings.findChildViewById(rootView, id);
        if(userphoto == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // This is the final lookup. Reaching the line after its check means all 47 views exist
        // with the expected types.
        id = R.id.zipcodeban;
        TextView zipcodeban = ViewBindings.findChildViewById(rootView, id);
        if(zipcodeban == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast to ScrollView comes only after all 47 lookups succeed. A root of the wrong
        // class therefore throws ClassCastException only when every child id is present. The
        // arguments follow the constructor's parameter order exactly.
        return new FragmentProfileBinding((ScrollView) rootView, aa1, aa2, aa3, aa4, aa5, aa71, aboutapp, agegroupban, bhban, dayStreakIcon, dayStreakTv, dayStreakValue, districtban, editProfile, genderban, gendertv, historybutton, logoutban, logoutbuttonSwitch, longestStreakIcon, longestStreakvalue, phoneban, phonetv, privacyeee, profileCreatedon, readedbooksIcon, readedbooksTv, readedbooksValue, schoolname, settingbutton, signinButton, signinbox, stateban, staticstv, textUsername, thoursIcon, thoursTv, thoursValue, tortoiseIcon, tpointsTv, tt11, tt22, udiseban, userPointstxt, userinfotv, userphoto, zipcodeban);
    }
}
