package com.raltenia.gift.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.yanzhenjie.nohttp.NoHttp;

import org.robolectric.shadows.ShadowToast;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;

import backend.Account;
import backend.Backend;
import backend.Call;
import backend.CartApi;
import backend.CartLine;
import backend.Order;
import backend.Session;

/** The cart tests' shopper: the seeded account logged in, its cart, order form and orders. */
final class Shopper {

    static final String HOST = "https://app.giftstore.example/";

    private Shopper() {
    }

    /** The app's session (its cookie for the shop's host, made when it has none yet). */
    static Session session() {
        CookieStore cookies = NoHttp.getInitializeConfig().getCookieManager().getCookieStore();
        String id = null;
        for (HttpCookie cookie : cookies.get(URI.create(HOST))) {
            if (Call.SESSION_COOKIE.equals(cookie.getName())) {
                id = cookie.getValue();
            }
        }
        if (id == null) {
            id = "cart" + System.nanoTime();
            HttpCookie cookie = new HttpCookie(Call.SESSION_COOKIE, id);
            cookie.setPath("/");
            cookie.setVersion(0);
            cookies.add(URI.create(HOST), cookie);
        }
        synchronized (Backend.LOCK) {
            return Backend.store.sessions.computeIfAbsent(id, Session::new);
        }
    }

    /** Logs the seeded account in through the app's login screen. */
    static Account logIn() {
        LoginSteps.login();
        return Backend.store.account(LoginSteps.NAME);
    }

    /** Puts a product's SKU in the account's cart. */
    static CartLine put(Account account, String itemCode, String skuCode, int quantity) {
        synchronized (Backend.LOCK) {
            return CartLine.add(account.cart, itemCode, skuCode, quantity);
        }
    }

    /** The session's order form holding one line, delivered to the seeded default address. */
    static CartApi.OrderForm form(String itemCode, String skuCode, int quantity) {
        CartApi.OrderForm form = new CartApi.OrderForm();
        CartLine line = new CartLine();
        line.itemCode = itemCode;
        line.skuCode = skuCode;
        line.quantity = quantity;
        form.lines.add(line);
        form.addressId = 11;
        synchronized (Backend.LOCK) {
            session().values.put("orderForm", form);
        }
        return form;
    }

    /** An unpaid order of the account, as submitting the order form leaves it. */
    static Order unpaidOrder(Account account, double amount) {
        Order order = new Order();
        synchronized (Backend.LOCK) {
            order.id = Backend.store.nextId();
            order.user = account.name;
            order.state = "unpaid";
            order.itemAmount = amount;
            order.amount = amount;
            order.regTime = backend.Store.now();
            Backend.store.orders.add(order);
        }
        return order;
    }

    /** The text of the latest toast: MyToastView's own view, or a plain toast's text. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.toast_msg) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view holding the view that reacts to a tap (a list's row). */
    static View row(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
