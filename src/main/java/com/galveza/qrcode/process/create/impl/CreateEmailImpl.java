/*
 * Builds mailto QR codes from recipient, cc, bcc, subject and message fields. createAction returns
 * an input view whose watchers copy every edit into this object's fields, plus a runnable that
 * requires a recipient, joins the other fields into a query string and shows the rendered bitmap
 * in a CreateQRDialog. createHistoryAction records the chosen HistoryCreateModel and its position
 * in Hawk and parses its saved mailto text back into the fields and the view. Its runnable
 * rebuilds the code through the dialog's edit mode. The fields live on the instance and are never
 * cleared, so a value missing from one parsed entry keeps the previous value.
 */
package com.galveza.qrcode.process.create.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;
import com.galveza.qrcode.dialogs.CreateQRDialog;
import com.galveza.qrcode.models.HistoryCreateModel;
import com.orhanobut.hawk.Hawk;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;

import unnamed.ActionCreator;
import unnamed.QueryUtils;
import unnamed.TimeUtils;
import unnamed.ViewAction;

public class CreateEmailImpl implements ActionCreator {

    /**
     * Taken just before rendering in generateAndShow, and before the URI is built in
     * generateFromHistory.
     */
    private long createTime;
    private Bitmap qrBitmap;
    private CreateQRDialog dialog;
    /**
     * Current input values, shared by both paths and read only when a runnable runs.
     */
    private String to;
    private String cc;
    private String bcc;
    private String subject;
    private String body;
    /**
     * Last built mailto URI. Each run rebuilds it from the fields and also passes it to the dialog
     * as the encoded text.
     */
    private String mailtoUri;

    @Override
    public ViewAction createAction(final Context context, int position) {
        final View contentView = createContentView(context);
        String title = context.getResources().getString(R.string.email);
        int icon = R.drawable.ic_email;
        Runnable runnable = () -> {
            generateAndShow(context, icon, title, position);
        };
        return new ViewAction(contentView, runnable);
    }

    private void generateAndShow(Context context, int icon, String title, int position) {
        // A null or empty recipient shows a toast and nothing is rendered. The other fields may
        // still be null.
        if (TextUtils.equals(to, "") || TextUtils.isEmpty(to) || TextUtils.equals(to, null)) {
            Toast.makeText(context, "Please Enter Email To", Toast.LENGTH_SHORT).show();
        } else {
            // LinkedHashMap keeps insertion order, so buildQuery receives cc, bcc, subject and
            // body in that order. Null values are put in as they are.
            Map<String, String> query = new LinkedHashMap<>();
            query.put("cc", cc);
            query.put("bcc", bcc);
            query.put("subject", subject);
            query.put("body", body);
            String paramString = QueryUtils.buildQuery(query);
            if( !TextUtils.isEmpty(paramString)) {
                paramString = '?' + paramString;
            } else {
                paramString = "";
            }
            mailtoUri = String.format("mailto:%s%s", to, paramString);

            //generate a QR code with size and character set
            createTime = TimeUtils.now();
            // Encodes the URI as a 1080 by 1080 PNG bitmap, using UTF-8.
            qrBitmap = QRCode
                    .from(mailtoUri)
                    .withSize(1080, 1080)
                    .withCharset("UTF-8")
                    .to(ImageType.PNG)
                    .bitmap();

            dialog = new CreateQRDialog(context);
            dialog.showQr(mailtoUri, createTime, icon, title, qrBitmap, position);
            dialog.show();
        }
    }

    @Override
    public ViewAction createHistoryAction(final Context context, final HistoryCreateModel createModel, final int position) {
        final ContentView contentView = new ContentView(context);
        createModel.setInputCreateQR(createModel.getInputCreateQR());
        createModel.setPositionClick(position);
        // Replaces the Hawk entries for the edited item and its list position with this entry.
        Hawk.put("KEY_ITEM_EDIT", createModel);
        Hawk.put("KEY_POSITION_HISTORY_CLICK", position);

        try {
            // The recipient was stored as typed and each query value URL-encoded on its own, so
            // only the values are decoded, one by one after the split below.
            String decoded = createModel.getInputCreateQR();

            // With a '?' present, the text is split on every '?', and only the first two pieces
            // are read: the address part and the query. Text ending in '?' yields one piece, so
            // reading the query throws, and the catch below handles it.
            if (decoded.toLowerCase().contains("?")) {
                String[] splits= decoded.split("\\?");
                String receive = splits[0];
                String[] splitReceive = receive.split(":");
                if (splitReceive.length > 1) {
                    to = splitReceive[1];
                    contentView.edtTo.setText(to);
                }

                String data = splits[1];
                // Each '&' part is matched by key prefix, ignoring case. Only the text between the
                // first and second '=' is kept, URL-decoded, so 'body=a=b' gives 'a' and
                // 'body=Hi+there' gives 'Hi there'.
                String[] queryStrings = data.split("&");
                for (String setData : queryStrings) {
                    //Check Subject
                    if (setData.toLowerCase().startsWith("subject")) {
                        String[] splitSubject = setData.split("=");
                        if (splitSubject.length > 1) {
                            subject = URLDecoder.decode(splitSubject[1], "utf-8");
                            contentView.edtSubject.setText(subject);
                        }
                    }

                    //Check Body
                    if (setData.toLowerCase().startsWith("body")) {
                        String[] splitBody = setData.split("=");
                        if (splitBody.length > 1) {
                            body = URLDecoder.decode(splitBody[1], "utf-8");
                            contentView.edtMessage.setText(body);
                        }
                    }

                    //Check CC
                    if (setData.toLowerCase().startsWith("cc")) {
                        // 'bcc=...' does not start with 'cc', so the cc and bcc checks never both
                        // match one part.
                        String[] splitCc = setData.split("=");
                        if (splitCc.length > 1) {
                            cc = URLDecoder.decode(splitCc[1], "utf-8");
                            contentView.edtCc.setText(cc);
                        }
                    }

                    //Check BCC
                    if (setData.toLowerCase().startsWith("bcc")) {
                        String[] splitBcc = setData.split("=");
                        if (splitBcc.length > 1) {
                            bcc = URLDecoder.decode(splitBcc[1], "utf-8");
                            contentView.edtBcc.setText(bcc);
                        }
                    }
                }

            } else {
                // Without a query, the whole text is shown first. If it contains a ':', the field
                // and the view are replaced by the text between the first and second ':'. With no
                // ':', the view shows the raw text but to keeps its old value.
                contentView.edtTo.setText(decoded);
                String[] splitData = decoded.split(":");
                if (splitData.length > 1) {
                    to = splitData[1];
                    contentView.edtTo.setText(to);
                }
            }

        } catch (Exception e) {
            // URLDecoder throws on a bad '%' escape. The stack trace is printed, and the fields
            // already set up to that point are kept.
            e.printStackTrace();
        }

        // Watchers are attached after filling, so the setText calls above do not update the stored
        // values. Both branches assign them directly.
        bindTextWatchers(contentView);
        Runnable runnable = () -> {
            generateFromHistory(context, R.drawable.ic_email, position, createModel);
        };
        return new ViewAction(contentView, runnable);
    }

    private void generateFromHistory(Context context, int icon, int position, HistoryCreateModel model) {
        // An empty recipient gives the same toast as generateAndShow. Otherwise the URI is built
        // the same way, but it is shown through showEditedQr with the history model.
        if (TextUtils.equals(to, "") || TextUtils.isEmpty(to) || TextUtils.equals(to, null)) {
            Toast.makeText(context, "Please Enter Email To", Toast.LENGTH_SHORT).show();
        } else {
            createTime = TimeUtils.now();
            Map<String, String> query = new LinkedHashMap<>();
            query.put("cc", cc);
            query.put("bcc", bcc);
            query.put("subject", subject);
            query.put("body", body);
            String paramString = QueryUtils.buildQuery(query);
            if( !TextUtils.isEmpty(paramString)) {
                paramString = '?' + paramString;
            } else {
                paramString = "";
            }
            mailtoUri = String.format("mailto:%s%s", to, paramString);

            qrBitmap = QRCode
                    .from(mailtoUri)
                    .withSize(1080, 1080)
                    .withCharset("UTF-8")
                    .to(ImageType.PNG)
                    .bitmap();

            dialog = new CreateQRDialog(context);
            dialog.showEditedQr(mailtoUri, createTime, icon, qrBitmap, position, model);
            dialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    private View createContentView(Context context) {
        final ContentView contentView = new ContentView(context);

        bindTextWatchers(contentView);
        return contentView;
    }

    /**
     * Each watcher writes the whole current text into its field on every change. The other two
     * callbacks do nothing.
     */
    private void bindTextWatchers(ContentView contentView) {
        contentView.edtTo.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                to = charSequence.toString();
            }
        });

        contentView.edtCc.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                cc = charSequence.toString();
            }
        });

        contentView.edtBcc.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                bcc = charSequence.toString();
            }
        });

        contentView.edtSubject.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                subject = charSequence.toString();
            }
        });

        contentView.edtMessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                body = charSequence.toString();
            }
        });
    }

    /**
     * Inner view that inflates the email layout into itself and binds the five EditText fields by
     * id. Because it is non-static, it needs an enclosing CreateEmailImpl.
     */
    public class ContentView extends RelativeLayout {

        @BindView(R.id.edt_to)
        EditText edtTo;
        @BindView(R.id.edt_cc)
        EditText edtCc;
        @BindView(R.id.edt_bcc)
        EditText edtBcc;
        @BindView(R.id.edt_subject)
        EditText edtSubject;
        @BindView(R.id.edt_message)
        EditText edtMessage;

        public ContentView(Context context) {
            super(context);
            inflate(context, R.layout.view_create_email, this);
            ButterKnife.bind(this);
        }
    }
}
