/*
 * Inflates the certificate_item layout and binds its card, header, text fields for name, email,
 * initials and submission id, and three image buttons. The root itself is a CardView and serves as
 * both the root and the cardCertificate field. inflate creates the tree and calls bind. bind looks
 * up the 11 child ids, casts the root for the card, and constructs the binding only when nothing
 * is missing. Otherwise it throws NullPointerException with the missing resource name.
 */
package national.digital.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import national.digital.library.R;

public final class CertificateItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It holds the same object as cardCertificate.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnView;

  /**
   * Not a child of the root: it is the root view, so changes made through it and through getRoot
   * act on one view.
   */
  @NonNull
  public final CardView cardCertificate;

  @NonNull
  public final LinearLayout cardLL;

  @NonNull
  public final LinearLayout layoutCertificateButtons;

  @NonNull
  public final LinearLayout layoutCertificateCard;

  @NonNull
  public final LinearLayout layoutCertificateHeader;

  @NonNull
  public final TextView tvSubmissionId;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserInitials;

  @NonNull
  public final TextView tvUserName;

  private CertificateItemBinding(@NonNull CardView rootView, @NonNull ImageView btnDownload,
      @NonNull ImageView btnShare, @NonNull ImageView btnView, @NonNull CardView cardCertificate,
      @NonNull LinearLayout cardLL, @NonNull LinearLayout layoutCertificateButtons,
      @NonNull LinearLayout layoutCertificateCard, @NonNull LinearLayout layoutCertificateHeader,
      @NonNull TextView tvSubmissionId, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserInitials, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.btnView = btnView;
    this.cardCertificate = cardCertificate;
    this.cardLL = cardLL;
    this.layoutCertificateButtons = layoutCertificateButtons;
    this.layoutCertificateCard = layoutCertificateCard;
    this.layoutCertificateHeader = layoutCertificateHeader;
    this.tvSubmissionId = tvSubmissionId;
    this.tvUserEmail = tvUserEmail;
    this.tvUserInitials = tvUserInitials;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the caller must place the returned card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which would return the parent instead of the
    // card root. Adding by hand below keeps bind working on the root.
    View root = inflater.inflate(R.layout.certificate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error below.
    int id;
    // Only the 11 child ids are looked up, in field order; the card is taken from the root, so it
    // can never be the id named in the error.
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_view;
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // after the three button lookups succeed and before cardLL is checked.
      CardView cardCertificate = (CardView) rootView;

      id = R.id.cardLL;
      LinearLayout cardLL = ViewBindings.findChildViewById(rootView, id);
      if (cardLL == null) {
        break missingId;
      }

      id = R.id.layout_certificate_buttons;
      LinearLayout layoutCertificateButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateButtons == null) {
        break missingId;
      }

      id = R.id.layout_certificate_card;
      LinearLayout layoutCertificateCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateCard == null) {
        break missingId;
      }

      id = R.id.layout_certificate_header;
      LinearLayout layoutCertificateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateHeader == null) {
        break missingId;
      }

      id = R.id.tv_submission_id;
      TextView tvSubmissionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionId == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_initials;
      TextView tvUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInitials == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // cardCertificate is the root itself, so both arguments are the same view.
      return new CertificateItemBinding(cardCertificate, btnDownload, btnShare, btnView,
          cardCertificate, cardLL, layoutCertificateButtons, layoutCertificateCard,
          layoutCertificateHeader, tvSubmissionId, tvUserEmail, tvUserInitials, tvUserName);
    }
    // A missing tv_user_email, for example, produces "Missing required view with ID:
    // national.digital.library:id/tv_user_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
