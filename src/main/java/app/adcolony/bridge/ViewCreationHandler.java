/*
 * Message handler that builds the view a message payload describes and stores it in the container
 * under the payload's id. An editable payload becomes an EditableTextView laid out from the
 * payload's position, size, font, colors, text and alignment. It also gets ten TextView.*
 * handlers, registered with AdBridge and recorded in the parent's handler lists. Any other payload
 * becomes a ButtonView, built with an extra constructor argument when the button flag is set. Each
 * built view is recorded in allViews and editableFlags and then added as a friendly obstruction
 * with purpose OTHER.
 */
package app.adcolony.bridge;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

public final class ViewCreationHandler implements MessageHandler {

    public final ViewContainer container;

    public ViewCreationHandler(final ViewContainer container) {
        this.container = container;
    }

    @Override
    public final void handle(final ViewMessage message) {
        final ViewContainer container = this.container;
        // A message the container rejects creates no view and writes nothing to the container.
        if (container.isValid(message)) {
            final TextView view;
            final MessagePayload payload = message.payload;
            // The id is the key under which the new view is stored in the container's collections
            // below.
            final int id = payload.getInt("id");
            if (payload.getBoolean("editable")) {
                final EditableTextView editable = new EditableTextView(container.context, message, id, container);
                view = editable;
                // Read the text view's properties from its own message payload
                final MessagePayload properties = editable.message.payload;
                editable.adSessionId = properties.getString("ad_session_id");
                editable.x = properties.getInt("x");
                editable.y = properties.getInt("y");
                editable.width = properties.getInt("width");
                editable.height = properties.getInt("height");
                editable.fontFamily = properties.getInt("font_family");
                editable.fontStyle = properties.getInt("font_style");
                editable.fontSize = properties.getInt("font_size");
                editable.backgroundColor = properties.getString("background_color");
                editable.fontColor = properties.getString("font_color");
                editable.text = properties.getString("text");
                editable.alignX = properties.getInt("align_x");
                editable.alignY = properties.getInt("align_y");
                // The view starts invisible, and nothing in this method makes it visible.
                view.setVisibility(View.INVISIBLE);
                // Width and height come straight from the payload, and the position is set through
                // the left and top margins: x 40 and y 120 place the view 40 px right of and 120
                // px below the parent's top-left corner.
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(editable.width, editable.height);
                params.setMargins(editable.x, editable.y, 0, 0);
                // Gravity 0 sets no alignment flag, so the margins are measured from the top-left
                // corner.
                params.gravity = 0;
                final ViewContainer parent = editable.container;
                parent.addView(view, params);
                // Family codes 0 to 3 select default, serif, sans-serif or monospace, and any
                // other value leaves the TextView's existing typeface.
                switch (editable.fontFamily) {
                    case 0:
                        view.setTypeface(Typeface.DEFAULT);
                        break;
                    case 1:
                        view.setTypeface(Typeface.SERIF);
                        break;
                    case 2:
                        view.setTypeface(Typeface.SANS_SERIF);
                        break;
                    case 3:
                        view.setTypeface(Typeface.MONOSPACE);
                        break;
                }
                // The style is applied on top of the family chosen above, so this switch has to
                // come after it; codes outside 0 to 3 leave the style unchanged.
                switch (editable.fontStyle) {
                    case 0:
                        view.setTypeface(view.getTypeface(), Typeface.NORMAL);
                        break;
                    case 1:
                        view.setTypeface(view.getTypeface(), Typeface.BOLD);
                        break;
                    case 2:
                        view.setTypeface(view.getTypeface(), Typeface.ITALIC);
                        break;
                    case 3:
                        view.setTypeface(view.getTypeface(), Typeface.BOLD_ITALIC);
                        break;
                }
                view.setText(editable.text);
                // With one argument, setTextSize treats the value as scaled pixels (sp).
                view.setTextSize(editable.fontSize);
                // The horizontal and vertical alignment codes are converted to gravity flags
                // separately, then combined with bitwise OR.
                view.setGravity(EditableTextView.alignmentToGravity(true, editable.alignX)
                        | EditableTextView.alignmentToGravity(false, editable.alignY));
                // An empty color string means no color was given, so the view keeps its default
                // background.
                if (!editable.backgroundColor.equals("")) {
                    view.setBackgroundColor(com.adcolony.sdk.x_2.w(editable.backgroundColor));
                }
                // The same empty-string rule applies to the text color.
                if (!editable.fontColor.equals("")) {
                    view.setTextColor(com.adcolony.sdk.x_2.w(editable.fontColor));
                }
                // Each of the ten handlers is registered with AdBridge under its message name and
                // added to the parent's handlers list. The same ten names are appended to
                // handlerNames after all the registrations.
                final TextViewVisibleHandler visibleHandler = new TextViewVisibleHandler(editable);
                AdBridge.registerHandler("TextView.set_visible", visibleHandler);
                parent.handlers.add(visibleHandler);
                final TextViewBoundsHandler boundsHandler = new TextViewBoundsHandler(editable);
                AdBridge.registerHandler("TextView.set_bounds", boundsHandler);
                parent.handlers.add(boundsHandler);
                final TextViewFontColorHandler fontColorHandler = new TextViewFontColorHandler(editable);
                AdBridge.registerHandler("TextView.set_font_color", fontColorHandler);
                parent.handlers.add(fontColorHandler);
                final TextViewBackgroundColorHandler backgroundColorHandler = new TextViewBackgroundColorHandler(editable);
                AdBridge.registerHandler("TextView.set_background_color", backgroundColorHandler);
                parent.handlers.add(backgroundColorHandler);
                final TextViewTypefaceHandler typefaceHandler = new TextViewTypefaceHandler(editable);
                AdBridge.registerHandler("TextView.set_typeface", typefaceHandler);
                parent.handlers.add(typefaceHandler);
                final TextViewFontSizeHandler fontSizeHandler = new TextViewFontSizeHandler(editable);
                AdBridge.registerHandler("TextView.set_font_size", fontSizeHandler);
                parent.handlers.add(fontSizeHandler);
                final TextViewFontStyleHandler fontStyleHandler = new TextViewFontStyleHandler(editable);
                AdBridge.registerHandler("TextView.set_font_style", fontStyleHandler);
                parent.handlers.add(fontStyleHandler);
                final TextViewGetTextHandler getTextHandler = new TextViewGetTextHandler(editable);
                AdBridge.registerHandler("TextView.get_text", getTextHandler);
                parent.handlers.add(getTextHandler);
                final TextViewSetTextHandler setTextHandler = new TextViewSetTextHandler(editable);
                AdBridge.registerHandler("TextView.set_text", setTextHandler);
                parent.handlers.add(setTextHandler);
                final TextViewAlignHandler alignHandler = new TextViewAlignHandler(editable);
                AdBridge.registerHandler("TextView.align", alignHandler);
                parent.handlers.add(alignHandler);
                parent.handlerNames.add("TextView.set_visible");
                parent.handlerNames.add("TextView.set_bounds");
                parent.handlerNames.add("TextView.set_font_color");
                parent.handlerNames.add("TextView.set_background_color");
                parent.handlerNames.add("TextView.set_typeface");
                parent.handlerNames.add("TextView.set_font_size");
                parent.handlerNames.add("TextView.set_font_style");
                parent.handlerNames.add("TextView.get_text");
                parent.handlerNames.add("TextView.set_text");
                parent.handlerNames.add("TextView.align");
                // Editable views go into views and buttons into buttons, while allViews and
                // editableFlags hold both kinds, and the flag tells which of the two collections
                // has the id.
                container.views.put(id, editable);
                container.allViews.put(id, view);
                container.editableFlags.put(id, true);
            } else if (!payload.getBoolean("button")) {
                final ButtonView button = new ButtonView(container.context, message, id, container);
                view = button;
                button.show();
                container.buttons.put(id, button);
                container.allViews.put(id, view);
                container.editableFlags.put(id, false);
            } else {
                final ButtonView button = new ButtonView(container.context, message, id, container, 0);
                button.show();
                container.buttons.put(id, button);
                container.allViews.put(id, button);
                container.editableFlags.put(id, false);
                view = button;
            }
            // view holds whichever view its branch built, so each branch must assign it before
            // this call.
            container.addFriendlyObstruction(view, FriendlyObstructionPurpose.OTHER);
        }
    }

}
