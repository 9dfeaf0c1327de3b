/*
 * Holds the app's resource ids as compile-time int constants, with one nested holder class per
 * resource kind: attributes, booleans, colors, drawables, layouts, view ids, integers and styles.
 * No method reads or changes them. Other code names a field such as AppResources.LayoutIds.a and
 * passes the int wherever an Android resource id is expected. Each field carries the support
 * annotation for its kind, so lint can flag, for example, a ColorIds value passed to a parameter
 * marked @LayoutRes; at runtime the field is a plain int. Within each holder the values rise by
 * exactly one in declaration order, and no two holders' ranges overlap, so every number in the
 * file is distinct.
 */
package cn.rennetia.youxiang.push;

import android.support.annotation.StyleRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.IntegerRes;

// Resource ids of the app, grouped by resource type.
public final class AppResources
{
    /**
     * 469 attribute ids run from a = 2130968577 to ia = 2130969045. Since 2130969045 − 2130968577
     * = 468, and adding one for the first value gives exactly the field count, the run has no
     * gaps. Names follow a fixed order: a to z, then A to Z, then two-letter names. In those, the
     * first letter steps a, b, c, and so on, and the second letter walks a to z and then A to Z,
     * giving 52 names per first letter. A field's value is therefore the first value plus its
     * position minus one.
     */
    public static final class AttrIds
    {
        /**
         * Base of the attribute run. Every later AttrIds value equals 2130968577 plus the number
         * of fields declared before it. For example, f is sixth in order, so f = 2130968577 + 5 =
         * 2130968582.
         */
        @AttrRes
        public static final int a = 2130968577;
        @AttrRes
        public static final int b = 2130968578;
        @AttrRes
        public static final int c = 2130968579;
        @AttrRes
        public static final int d = 2130968580;
        @AttrRes
        public static final int e = 2130968581;
        @AttrRes
        public static final int f = 2130968582;
        @AttrRes
        public static final int g = 2130968583;
        @AttrRes
        public static final int h = 2130968584;
        @AttrRes
        public static final int i = 2130968585;
        @AttrRes
        public static final int j = 2130968586;
        @AttrRes
        public static final int k = 2130968587;
        @AttrRes
        public static final int l = 2130968588;
        @AttrRes
        public static final int m = 2130968589;
        @AttrRes
        public static final int n = 2130968590;
        @AttrRes
        public static final int o = 2130968591;
        @AttrRes
        public static final int p = 2130968592;
        @AttrRes
        public static final int q = 2130968593;
        @AttrRes
        public static final int r = 2130968594;
        @AttrRes
        public static final int s = 2130968595;
        @AttrRes
        public static final int t = 2130968596;
        @AttrRes
        public static final int u = 2130968597;
        @AttrRes
        public static final int v = 2130968598;
        @AttrRes
        public static final int w = 2130968599;
        @AttrRes
        public static final int x = 2130968600;
        @AttrRes
        public static final int y = 2130968601;
        /**
         * z closes the lowercase single letters as the 26th field: 2130968577 + 25 = 2130968602.
         * The uppercase names continue directly after it, with no gap between z and A.
         */
        @AttrRes
        public static final int z = 2130968602;
        /**
         * Uppercase names come after all lowercase ones in this scheme, so A is the 27th field,
         * 2130968603, not a neighbour of a. Java field names are case-sensitive, so a and A are
         * two separate constants whose values lie 26 apart.
         */
        @AttrRes
        public static final int A = 2130968603;
        @AttrRes
        public static final int B = 2130968604;
        @AttrRes
        public static final int C = 2130968605;
        @AttrRes
        public static final int D = 2130968606;
        @AttrRes
        public static final int E = 2130968607;
        @AttrRes
        public static final int F = 2130968608;
        @AttrRes
        public static final int G = 2130968609;
        @AttrRes
        public static final int H = 2130968610;
        @AttrRes
        public static final int I = 2130968611;
        @AttrRes
        public static final int J = 2130968612;
        @AttrRes
        public static final int K = 2130968613;
        @AttrRes
        public static final int L = 2130968614;
        @AttrRes
        public static final int M = 2130968615;
        @AttrRes
        public static final int N = 2130968616;
        @AttrRes
        public static final int O = 2130968617;
        @AttrRes
        public static final int P = 2130968618;
        @AttrRes
        public static final int Q = 2130968619;
        @AttrRes
        public static final int R = 2130968620;
        @AttrRes
        public static final int S = 2130968621;
        @AttrRes
        public static final int T = 2130968622;
        @AttrRes
        public static final int U = 2130968623;
        @AttrRes
        public static final int V = 2130968624;
        @AttrRes
        public static final int W = 2130968625;
        @AttrRes
        public static final int X = 2130968626;
        @AttrRes
        public static final int Y = 2130968627;
        /**
         * Z is the 52nd and last single-letter attribute, 2130968628. After it the names switch to
         * two letters, and aa continues at 2130968629 with no gap.
         */
        @AttrRes
        public static final int Z = 2130968628;
        /**
         * For a two-letter name, position = 52 + 52 × (index of first letter, a = 0) + (index of
         * second letter among a–z then A–Z, a = 0) + 1. For aa this gives 52 + 0 + 0 + 1 = 53, so
         * aa = 2130968577 + 52 = 2130968629.
         */
        @AttrRes
        public static final int aa = 2130968629;
        @AttrRes
        public static final int ab = 2130968630;
        @AttrRes
        public static final int ac = 2130968631;
        @AttrRes
        public static final int ad = 2130968632;
        @AttrRes
        public static final int ae = 2130968633;
        @AttrRes
        public static final int af = 2130968634;
        @AttrRes
        public static final int ag = 2130968635;
        @AttrRes
        public static final int ah = 2130968636;
        @AttrRes
        public static final int ai = 2130968637;
        @AttrRes
        public static final int aj = 2130968638;
        @AttrRes
        public static final int ak = 2130968639;
        @AttrRes
        public static final int al = 2130968640;
        @AttrRes
        public static final int am = 2130968641;
        @AttrRes
        public static final int an = 2130968642;
        @AttrRes
        public static final int ao = 2130968643;
        @AttrRes
        public static final int ap = 2130968644;
        @AttrRes
        public static final int aq = 2130968645;
        @AttrRes
        public static final int ar = 2130968646;
        @AttrRes
        public static final int as = 2130968647;
        @AttrRes
        public static final int at = 2130968648;
        @AttrRes
        public static final int au = 2130968649;
        @AttrRes
        public static final int av = 2130968650;
        @AttrRes
        public static final int aw = 2130968651;
        @AttrRes
        public static final int ax = 2130968652;
        @AttrRes
        public static final int ay = 2130968653;
        @AttrRes
        public static final int az = 2130968654;
        /**
         * aA follows az because the second letter runs through all lowercase letters before any
         * uppercase one. Its position is 52 + 0 + 26 + 1 = 79, giving 2130968577 + 78 =
         * 2130968655.
         */
        @AttrRes
        public static final int aA = 2130968655;
        @AttrRes
        public static final int aB = 2130968656;
        @AttrRes
        public static final int aC = 2130968657;
        @AttrRes
        public static final int aD = 2130968658;
        @AttrRes
        public static final int aE = 2130968659;
        @AttrRes
        public static final int aF = 2130968660;
        @AttrRes
        public static final int aG = 2130968661;
        @AttrRes
        public static final int aH = 2130968662;
        @AttrRes
        public static final int aI = 2130968663;
        @AttrRes
        public static final int aJ = 2130968664;
        @AttrRes
        public static final int aK = 2130968665;
        @AttrRes
        public static final int aL = 2130968666;
        @AttrRes
        public static final int aM = 2130968667;
        @AttrRes
        public static final int aN = 2130968668;
        @AttrRes
        public static final int aO = 2130968669;
        @AttrRes
        public static final int aP = 2130968670;
        @AttrRes
        public static final int aQ = 2130968671;
        @AttrRes
        public static final int aR = 2130968672;
        @AttrRes
        public static final int aS = 2130968673;
        @AttrRes
        public static final int aT = 2130968674;
        @AttrRes
        public static final int aU = 2130968675;
        @AttrRes
        public static final int aV = 2130968676;
        @AttrRes
        public static final int aW = 2130968677;
        @AttrRes
        public static final int aX = 2130968678;
        @AttrRes
        public static final int aY = 2130968679;
        @AttrRes
        public static final int aZ = 2130968680;
        /**
         * ba opens the b-block of 52 names at position 52 + 52 + 0 + 1 = 105, value 2130968681.
         * Each later first letter adds another 52 to the starting position, so ca starts at 157
         * and da at 209.
         */
        @AttrRes
        public static final int ba = 2130968681;
        @AttrRes
        public static final int bb = 2130968682;
        @AttrRes
        public static final int bc = 2130968683;
        @AttrRes
        public static final int bd = 2130968684;
        @AttrRes
        public static final int be = 2130968685;
        @AttrRes
        public static final int bf = 2130968686;
        @AttrRes
        public static final int bg = 2130968687;
        @AttrRes
        public static final int bh = 2130968688;
        @AttrRes
        public static final int bi = 2130968689;
        @AttrRes
        public static final int bj = 2130968690;
        @AttrRes
        public static final int bk = 2130968691;
        @AttrRes
        public static final int bl = 2130968692;
        @AttrRes
        public static final int bm = 2130968693;
        @AttrRes
        public static final int bn = 2130968694;
        @AttrRes
        public static final int bo = 2130968695;
        @AttrRes
        public static final int bp = 2130968696;
        @AttrRes
        public static final int bq = 2130968697;
        @AttrRes
        public static final int br = 2130968698;
        @AttrRes
        public static final int bs = 2130968699;
        @AttrRes
        public static final int bt = 2130968700;
        @AttrRes
        public static final int bu = 2130968701;
        @AttrRes
        public static final int bv = 2130968702;
        @AttrRes
        public static final int bw = 2130968703;
        @AttrRes
        public static final int bx = 2130968704;
        @AttrRes
        public static final int by = 2130968705;
        @AttrRes
        public static final int bz = 2130968706;
        /**
         * bA is at position 52 + 52 + 26 + 1 = 131, so bA = 2130968577 + 130 = 2130968707. It sits
         * halfway through the b-block, right after bz.
         */
        @AttrRes
        public static final int bA = 2130968707;
        @AttrRes
        public static final int bB = 2130968708;
        @AttrRes
        public static final int bC = 2130968709;
        @AttrRes
        public static final int bD = 2130968710;
        @AttrRes
        public static final int bE = 2130968711;
        @AttrRes
        public static final int bF = 2130968712;
        @AttrRes
        public static final int bG = 2130968713;
        @AttrRes
        public static final int bH = 2130968714;
        @AttrRes
        public static final int bI = 2130968715;
        @AttrRes
        public static final int bJ = 2130968716;
        @AttrRes
        public static final int bK = 2130968717;
        @AttrRes
        public static final int bL = 2130968718;
        @AttrRes
        public static final int bM = 2130968719;
        @AttrRes
        public static final int bN = 2130968720;
        @AttrRes
        public static final int bO = 2130968721;
        @AttrRes
        public static final int bP = 2130968722;
        @AttrRes
        public static final int bQ = 2130968723;
        @AttrRes
        public static final int bR = 2130968724;
        @AttrRes
        public static final int bS = 2130968725;
        @AttrRes
        public static final int bT = 2130968726;
        @AttrRes
        public static final int bU = 2130968727;
        @AttrRes
        public static final int bV = 2130968728;
        @AttrRes
        public static final int bW = 2130968729;
        @AttrRes
        public static final int bX = 2130968730;
        @AttrRes
        public static final int bY = 2130968731;
        @AttrRes
        public static final int bZ = 2130968732;
        /**
         * ca is at position 157, value 2130968733. bZ just above it closes the b-block at
         * 2130968732, position 156.
         */
        @AttrRes
        public static final int ca = 2130968733;
        @AttrRes
        public static final int cb = 2130968734;
        @AttrRes
        public static final int cc = 2130968735;
        @AttrRes
        public static final int cd = 2130968736;
        @AttrRes
        public static final int ce = 2130968737;
        @AttrRes
        public static final int cf = 2130968738;
        @AttrRes
        public static final int cg = 2130968739;
        @AttrRes
        public static final int ch = 2130968740;
        @AttrRes
        public static final int ci = 2130968741;
        @AttrRes
        public static final int cj = 2130968742;
        @AttrRes
        public static final int ck = 2130968743;
        @AttrRes
        public static final int cl = 2130968744;
        @AttrRes
        public static final int cm = 2130968745;
        @AttrRes
        public static final int cn = 2130968746;
        @AttrRes
        public static final int co = 2130968747;
        @AttrRes
        public static final int cp = 2130968748;
        @AttrRes
        public static final int cq = 2130968749;
        @AttrRes
        public static final int cr = 2130968750;
        @AttrRes
        public static final int cs = 2130968751;
        @AttrRes
        public static final int ct = 2130968752;
        @AttrRes
        public static final int cu = 2130968753;
        @AttrRes
        public static final int cv = 2130968754;
        @AttrRes
        public static final int cw = 2130968755;
        @AttrRes
        public static final int cx = 2130968756;
        @AttrRes
        public static final int cy = 2130968757;
        @AttrRes
        public static final int cz = 2130968758;
        /**
         * cA is at position 52 + 104 + 26 + 1 = 183, value 2130968577 + 182 = 2130968759. That is
         * one above cz's 2130968758.
         */
        @AttrRes
        public static final int cA = 2130968759;
        @AttrRes
        public static final int cB = 2130968760;
        @AttrRes
        public static final int cC = 2130968761;
        @AttrRes
        public static final int cD = 2130968762;
        @AttrRes
        public static final int cE = 2130968763;
        @AttrRes
        public static final int cF = 2130968764;
        @AttrRes
        public static final int cG = 2130968765;
        @AttrRes
        public static final int cH = 2130968766;
        @AttrRes
        public static final int cI = 2130968767;
        @AttrRes
        public static final int cJ = 2130968768;
        @AttrRes
        public static final int cK = 2130968769;
        @AttrRes
        public static final int cL = 2130968770;
        @AttrRes
        public static final int cM = 2130968771;
        @AttrRes
        public static final int cN = 2130968772;
        @AttrRes
        public static final int cO = 2130968773;
        @AttrRes
        public static final int cP = 2130968774;
        @AttrRes
        public static final int cQ = 2130968775;
        @AttrRes
        public static final int cR = 2130968776;
        @AttrRes
        public static final int cS = 2130968777;
        @AttrRes
        public static final int cT = 2130968778;
        @AttrRes
        public static final int cU = 2130968779;
        @AttrRes
        public static final int cV = 2130968780;
        @AttrRes
        public static final int cW = 2130968781;
        @AttrRes
        public static final int cX = 2130968782;
        @AttrRes
        public static final int cY = 2130968783;
        @AttrRes
        public static final int cZ = 2130968784;
        /**
         * da starts the d-block at position 209, value 2130968785. The d-block is full here: it
         * runs from da to dZ at 2130968836, position 260.
         */
        @AttrRes
        public static final int da = 2130968785;
        @AttrRes
        public static final int db = 2130968786;
        @AttrRes
        public static final int dc = 2130968787;
        @AttrRes
        public static final int dd = 2130968788;
        @AttrRes
        public static final int de = 2130968789;
        @AttrRes
        public static final int df = 2130968790;
        @AttrRes
        public static final int dg = 2130968791;
        @AttrRes
        public static final int dh = 2130968792;
        @AttrRes
        public static final int di = 2130968793;
        @AttrRes
        public static final int dj = 2130968794;
        @AttrRes
        public static final int dk = 2130968795;
        @AttrRes
        public static final int dl = 2130968796;
        @AttrRes
        public static final int dm = 2130968797;
        @AttrRes
        public static final int dn = 2130968798;
        /**
         * doValue takes the slot between dn and dp and keeps the count unbroken. d has index 3 and
         * o index 14, so the position is 52 + 156 + 14 + 1 = 223 and the value is 2130968577 + 222
         * = 2130968799, one above dn's 2130968798 and one below dp's 2130968800.
         */
        @AttrRes
        public static final int doValue = 2130968799;
        @AttrRes
        public static final int dp = 2130968800;
        @AttrRes
        public static final int dq = 2130968801;
        @AttrRes
        public static final int dr = 2130968802;
        @AttrRes
        public static final int ds = 2130968803;
        @AttrRes
        public static final int dt = 2130968804;
        @AttrRes
        public static final int du = 2130968805;
        @AttrRes
        public static final int dv = 2130968806;
        @AttrRes
        public static final int dw = 2130968807;
        @AttrRes
        public static final int dx = 2130968808;
        @AttrRes
        public static final int dy = 2130968809;
        @AttrRes
        public static final int dz = 2130968810;
        /**
         * dA is at position 52 + 156 + 26 + 1 = 235, value 2130968577 + 234 = 2130968811.
         */
        @AttrRes
        public static final int dA = 2130968811;
        @AttrRes
        public static final int dB = 2130968812;
        @AttrRes
        public static final int dC = 2130968813;
        @AttrRes
        public static final int dD = 2130968814;
        @AttrRes
        public static final int dE = 2130968815;
        @AttrRes
        public static final int dF = 2130968816;
        @AttrRes
        public static final int dG = 2130968817;
        @AttrRes
        public static final int dH = 2130968818;
        @AttrRes
        public static final int dI = 2130968819;
        @AttrRes
        public static final int dJ = 2130968820;
        @AttrRes
        public static final int dK = 2130968821;
        @AttrRes
        public static final int dL = 2130968822;
        @AttrRes
        public static final int dM = 2130968823;
        @AttrRes
        public static final int dN = 2130968824;
        @AttrRes
        public static final int dO = 2130968825;
        @AttrRes
        public static final int dP = 2130968826;
        @AttrRes
        public static final int dQ = 2130968827;
        @AttrRes
        public static final int dR = 2130968828;
        @AttrRes
        public static final int dS = 2130968829;
        @AttrRes
        public static final int dT = 2130968830;
        @AttrRes
        public static final int dU = 2130968831;
        @AttrRes
        public static final int dV = 2130968832;
        @AttrRes
        public static final int dW = 2130968833;
        @AttrRes
        public static final int dX = 2130968834;
        @AttrRes
        public static final int dY = 2130968835;
        @AttrRes
        public static final int dZ = 2130968836;
        /**
         * ea starts the e-block at position 52 + 208 + 1 = 261, value 2130968837. The e-, f- and
         * g-blocks each hold all 52 names, ending at eZ = 2130968888, fZ = 2130968940 and gZ =
         * 2130968992.
         */
        @AttrRes
        public static final int ea = 2130968837;
        @AttrRes
        public static final int eb = 2130968838;
        @AttrRes
        public static final int ec = 2130968839;
        @AttrRes
        public static final int ed = 2130968840;
        @AttrRes
        public static final int ee = 2130968841;
        @AttrRes
        public static final int ef = 2130968842;
        @AttrRes
        public static final int eg = 2130968843;
        @AttrRes
        public static final int eh = 2130968844;
        @AttrRes
        public static final int ei = 2130968845;
        @AttrRes
        public static final int ej = 2130968846;
        @AttrRes
        public static final int ek = 2130968847;
        @AttrRes
        public static final int el = 2130968848;
        @AttrRes
        public static final int em = 2130968849;
        @AttrRes
        public static final int en = 2130968850;
        @AttrRes
        public static final int eo = 2130968851;
        @AttrRes
        public static final int ep = 2130968852;
        @AttrRes
        public static final int eq = 2130968853;
        @AttrRes
        public static final int er = 2130968854;
        @AttrRes
        public static final int es = 2130968855;
        @AttrRes
        public static final int et = 2130968856;
        @AttrRes
        public static final int eu = 2130968857;
        @AttrRes
        public static final int ev = 2130968858;
        @AttrRes
        public static final int ew = 2130968859;
        @AttrRes
        public static final int ex = 2130968860;
        @AttrRes
        public static final int ey = 2130968861;
        @AttrRes
        public static final int ez = 2130968862;
        /**
         * eA is at position 52 + 208 + 26 + 1 = 287, value 2130968577 + 286 = 2130968863.
         */
        @AttrRes
        public static final int eA = 2130968863;
        @AttrRes
        public static final int eB = 2130968864;
        @AttrRes
        public static final int eC = 2130968865;
        @AttrRes
        public static final int eD = 2130968866;
        @AttrRes
        public static final int eE = 2130968867;
        @AttrRes
        public static final int eF = 2130968868;
        @AttrRes
        public static final int eG = 2130968869;
        @AttrRes
        public static final int eH = 2130968870;
        @AttrRes
        public static final int eI = 2130968871;
        @AttrRes
        public static final int eJ = 2130968872;
        @AttrRes
        public static final int eK = 2130968873;
        @AttrRes
        public static final int eL = 2130968874;
        @AttrRes
        public static final int eM = 2130968875;
        @AttrRes
        public static final int eN = 2130968876;
        @AttrRes
        public static final int eO = 2130968877;
        @AttrRes
        public static final int eP = 2130968878;
        @AttrRes
        public static final int eQ = 2130968879;
        @AttrRes
        public static final int eR = 2130968880;
        @AttrRes
        public static final int eS = 2130968881;
        @AttrRes
        public static final int eT = 2130968882;
        @AttrRes
        public static final int eU = 2130968883;
        @AttrRes
        public static final int eV = 2130968884;
        @AttrRes
        public static final int eW = 2130968885;
        @AttrRes
        public static final int eX = 2130968886;
        @AttrRes
        public static final int eY = 2130968887;
        @AttrRes
        public static final int eZ = 2130968888;
        /**
         * fa starts the f-block at position 52 + 260 + 1 = 313, value 2130968577 + 312 =
         * 2130968889.
         */
        @AttrRes
        public static final int fa = 2130968889;
        @AttrRes
        public static final int fb = 2130968890;
        @AttrRes
        public static final int fc = 2130968891;
        @AttrRes
        public static final int fd = 2130968892;
        @AttrRes
        public static final int fe = 2130968893;
        @AttrRes
        public static final int ff = 2130968894;
        @AttrRes
        public static final int fg = 2130968895;
        @AttrRes
        public static final int fh = 2130968896;
        @AttrRes
        public static final int fi = 2130968897;
        @AttrRes
        public static final int fj = 2130968898;
        @AttrRes
        public static final int fk = 2130968899;
        @AttrRes
        public static final int fl = 2130968900;
        @AttrRes
        public static final int fm = 2130968901;
        @AttrRes
        public static final int fn = 2130968902;
        @AttrRes
        public static final int fo = 2130968903;
        @AttrRes
        public static final int fp = 2130968904;
        @AttrRes
        public static final int fq = 2130968905;
        @AttrRes
        public static final int fr = 2130968906;
        @AttrRes
        public static final int fs = 2130968907;
        @AttrRes
        public static final int ft = 2130968908;
        @AttrRes
        public static final int fu = 2130968909;
        @AttrRes
        public static final int fv = 2130968910;
        @AttrRes
        public static final int fw = 2130968911;
        @AttrRes
        public static final int fx = 2130968912;
        @AttrRes
        public static final int fy = 2130968913;
        @AttrRes
        public static final int fz = 2130968914;
        @AttrRes
        public static final int fA = 2130968915;
        @AttrRes
        public static final int fB = 2130968916;
        @AttrRes
        public static final int fC = 2130968917;
        @AttrRes
        public static final int fD = 2130968918;
        @AttrRes
        public static final int fE = 2130968919;
        @AttrRes
        public static final int fF = 2130968920;
        @AttrRes
        public static final int fG = 2130968921;
        @AttrRes
        public static final int fH = 2130968922;
        @AttrRes
        public static final int fI = 2130968923;
        @AttrRes
        public static final int fJ = 2130968924;
        @AttrRes
        public static final int fK = 2130968925;
        @AttrRes
        public static final int fL = 2130968926;
        @AttrRes
        public static final int fM = 2130968927;
        @AttrRes
        public static final int fN = 2130968928;
        @AttrRes
        public static final int fO = 2130968929;
        @AttrRes
        public static final int fP = 2130968930;
        @AttrRes
        public static final int fQ = 2130968931;
        @AttrRes
        public static final int fR = 2130968932;
        @AttrRes
        public static final int fS = 2130968933;
        @AttrRes
        public static final int fT = 2130968934;
        @AttrRes
        public static final int fU = 2130968935;
        @AttrRes
        public static final int fV = 2130968936;
        @AttrRes
        public static final int fW = 2130968937;
        @AttrRes
        public static final int fX = 2130968938;
        @AttrRes
        public static final int fY = 2130968939;
        @AttrRes
        public static final int fZ = 2130968940;
        /**
         * ga starts the g-block at position 52 + 312 + 1 = 365, value 2130968577 + 364 =
         * 2130968941.
         */
        @AttrRes
        public static final int ga = 2130968941;
        @AttrRes
        public static final int gb = 2130968942;
        @AttrRes
        public static final int gc = 2130968943;
        @AttrRes
        public static final int gd = 2130968944;
        @AttrRes
        public static final int ge = 2130968945;
        @AttrRes
        public static final int gf = 2130968946;
        @AttrRes
        public static final int gg = 2130968947;
        @AttrRes
        public static final int gh = 2130968948;
        @AttrRes
        public static final int gi = 2130968949;
        @AttrRes
        public static final int gj = 2130968950;
        @AttrRes
        public static final int gk = 2130968951;
        @AttrRes
        public static final int gl = 2130968952;
        @AttrRes
        public static final int gm = 2130968953;
        @AttrRes
        public static final int gn = 2130968954;
        @AttrRes
        public static final int go = 2130968955;
        @AttrRes
        public static final int gp = 2130968956;
        @AttrRes
        public static final int gq = 2130968957;
        @AttrRes
        public static final int gr = 2130968958;
        @AttrRes
        public static final int gs = 2130968959;
        @AttrRes
        public static final int gt = 2130968960;
        @AttrRes
        public static final int gu = 2130968961;
        @AttrRes
        public static final int gv = 2130968962;
        @AttrRes
        public static final int gw = 2130968963;
        @AttrRes
        public static final int gx = 2130968964;
        @AttrRes
        public static final int gy = 2130968965;
        @AttrRes
        public static final int gz = 2130968966;
        @AttrRes
        public static final int gA = 2130968967;
        @AttrRes
        public static final int gB = 2130968968;
        @AttrRes
        public static final int gC = 2130968969;
        @AttrRes
        public static final int gD = 2130968970;
        @AttrRes
        public static final int gE = 2130968971;
        @AttrRes
        public static final int gF = 2130968972;
        @AttrRes
        public static final int gG = 2130968973;
        @AttrRes
        public static final int gH = 2130968974;
        @AttrRes
        public static final int gI = 2130968975;
        @AttrRes
        public static final int gJ = 2130968976;
        @AttrRes
        public static final int gK = 2130968977;
        @AttrRes
        public static final int gL = 2130968978;
        @AttrRes
        public static final int gM = 2130968979;
        @AttrRes
        public static final int gN = 2130968980;
        @AttrRes
        public static final int gO = 2130968981;
        @AttrRes
        public static final int gP = 2130968982;
        @AttrRes
        public static final int gQ = 2130968983;
        @AttrRes
        public static final int gR = 2130968984;
        @AttrRes
        public static final int gS = 2130968985;
        @AttrRes
        public static final int gT = 2130968986;
        @AttrRes
        public static final int gU = 2130968987;
        @AttrRes
        public static final int gV = 2130968988;
        @AttrRes
        public static final int gW = 2130968989;
        @AttrRes
        public static final int gX = 2130968990;
        @AttrRes
        public static final int gY = 2130968991;
        @AttrRes
        public static final int gZ = 2130968992;
        /**
         * ha opens the h-block at position 52 + 364 + 1 = 417, value 2130968993. hZ at 2130969044
         * is position 468, the last of the full blocks.
         */
        @AttrRes
        public static final int ha = 2130968993;
        @AttrRes
        public static final int hb = 2130968994;
        @AttrRes
        public static final int hc = 2130968995;
        @AttrRes
        public static final int hd = 2130968996;
        @AttrRes
        public static final int he = 2130968997;
        @AttrRes
        public static final int hf = 2130968998;
        @AttrRes
        public static final int hg = 2130968999;
        @AttrRes
        public static final int hh = 2130969000;
        @AttrRes
        public static final int hi = 2130969001;
        @AttrRes
        public static final int hj = 2130969002;
        @AttrRes
        public static final int hk = 2130969003;
        @AttrRes
        public static final int hl = 2130969004;
        @AttrRes
        public static final int hm = 2130969005;
        @AttrRes
        public static final int hn = 2130969006;
        @AttrRes
        public static final int ho = 2130969007;
        @AttrRes
        public static final int hp = 2130969008;
        @AttrRes
        public static final int hq = 2130969009;
        @AttrRes
        public static final int hr = 2130969010;
        @AttrRes
        public static final int hs = 2130969011;
        @AttrRes
        public static final int ht = 2130969012;
        @AttrRes
        public static final int hu = 2130969013;
        @AttrRes
        public static final int hv = 2130969014;
        @AttrRes
        public static final int hw = 2130969015;
        @AttrRes
        public static final int hx = 2130969016;
        @AttrRes
        public static final int hy = 2130969017;
        @AttrRes
        public static final int hz = 2130969018;
        @AttrRes
        public static final int hA = 2130969019;
        @AttrRes
        public static final int hB = 2130969020;
        @AttrRes
        public static final int hC = 2130969021;
        @AttrRes
        public static final int hD = 2130969022;
        @AttrRes
        public static final int hE = 2130969023;
        @AttrRes
        public static final int hF = 2130969024;
        @AttrRes
        public static final int hG = 2130969025;
        @AttrRes
        public static final int hH = 2130969026;
        @AttrRes
        public static final int hI = 2130969027;
        @AttrRes
        public static final int hJ = 2130969028;
        @AttrRes
        public static final int hK = 2130969029;
        @AttrRes
        public static final int hL = 2130969030;
        @AttrRes
        public static final int hM = 2130969031;
        @AttrRes
        public static final int hN = 2130969032;
        @AttrRes
        public static final int hO = 2130969033;
        @AttrRes
        public static final int hP = 2130969034;
        @AttrRes
        public static final int hQ = 2130969035;
        @AttrRes
        public static final int hR = 2130969036;
        @AttrRes
        public static final int hS = 2130969037;
        @AttrRes
        public static final int hT = 2130969038;
        @AttrRes
        public static final int hU = 2130969039;
        @AttrRes
        public static final int hV = 2130969040;
        @AttrRes
        public static final int hW = 2130969041;
        @AttrRes
        public static final int hX = 2130969042;
        @AttrRes
        public static final int hY = 2130969043;
        @AttrRes
        public static final int hZ = 2130969044;
        /**
         * ia is the only i-prefixed name and the highest attribute id: position 52 + 416 + 1 =
         * 469, value 2130969045. The gap up to BoolIds.a is 2131034113 − 2130969045 = 65068, so
         * the attribute and boolean ranges never meet.
         */
        @AttrRes
        public static final int ia = 2130969045;
    }

    /**
     * Five boolean ids, a to e, run from 2131034113 to 2131034117. BoolIds.a sits exactly 65536
     * above AttrIds.a (2130968577), so the two fields share a name but never compare equal.
     */
    public static final class BoolIds
    {
        /**
         * Every holder in the file has a field named a, and the same goes for b, c, and the rest.
         * If two holders' members are both static-imported, an unqualified a is ambiguous and will
         * not compile. Reference these constants through their holder class.
         */
        @BoolRes
        public static final int a = 2131034113;
        @BoolRes
        public static final int b = 2131034114;
        @BoolRes
        public static final int c = 2131034115;
        @BoolRes
        public static final int d = 2131034116;
        /**
         * Last boolean id: 2131034113 + 4 = 2131034117. It matches position 5 of the single-letter
         * order.
         */
        @BoolRes
        public static final int e = 2131034117;
    }

    public static final class ColorIds
    {
        /**
         * Base of the color run. Any ColorIds value minus 2131099649 gives its zero-based index in
         * declaration order; for example, Z = 2131099700 has index 51.
         */
        @ColorRes
        public static final int a = 2131099649;
        @ColorRes
        public static final int b = 2131099650;
        @ColorRes
        public static final int c = 2131099651;
        @ColorRes
        public static final int d = 2131099652;
        @ColorRes
        public static final int e = 2131099653;
        @ColorRes
        public static final int f = 2131099654;
        @ColorRes
        public static final int g = 2131099655;
        @ColorRes
        public static final int h = 2131099656;
        @ColorRes
        public static final int i = 2131099657;
        @ColorRes
        public static final int j = 2131099658;
        @ColorRes
        public static final int k = 2131099659;
        @ColorRes
        public static final int l = 2131099660;
        @ColorRes
        public static final int m = 2131099661;
        @ColorRes
        public static final int n = 2131099662;
        @ColorRes
        public static final int o = 2131099663;
        @ColorRes
        public static final int p = 2131099664;
        @ColorRes
        public static final int q = 2131099665;
        @ColorRes
        public static final int r = 2131099666;
        @ColorRes
        public static final int s = 2131099667;
        @ColorRes
        public static final int t = 2131099668;
        @ColorRes
        public static final int u = 2131099669;
        @ColorRes
        public static final int v = 2131099670;
        @ColorRes
        public static final int w = 2131099671;
        @ColorRes
        public static final int x = 2131099672;
        @ColorRes
        public static final int y = 2131099673;
        @ColorRes
        public static final int z = 2131099674;
        /**
         * A is the 27th color id, 2131099649 + 26 = 2131099675. It comes directly after z's
         * 2131099674.
         */
        @ColorRes
        public static final int A = 2131099675;
        @ColorRes
        public static final int B = 2131099676;
        @ColorRes
        public static final int C = 2131099677;
        @ColorRes
        public static final int D = 2131099678;
        @ColorRes
        public static final int E = 2131099679;
        @ColorRes
        public static final int F = 2131099680;
        @ColorRes
        public static final int G = 2131099681;
        @ColorRes
        public static final int H = 2131099682;
        @ColorRes
        public static final int I = 2131099683;
        @ColorRes
        public static final int J = 2131099684;
        @ColorRes
        public static final int K = 2131099685;
        @ColorRes
        public static final int L = 2131099686;
        @ColorRes
        public static final int M = 2131099687;
        @ColorRes
        public static final int N = 2131099688;
        @ColorRes
        public static final int O = 2131099689;
        @ColorRes
        public static final int P = 2131099690;
        @ColorRes
        public static final int Q = 2131099691;
        @ColorRes
        public static final int R = 2131099692;
        @ColorRes
        public static final int S = 2131099693;
        @ColorRes
        public static final int T = 2131099694;
        @ColorRes
        public static final int U = 2131099695;
        @ColorRes
        public static final int V = 2131099696;
        @ColorRes
        public static final int W = 2131099697;
        @ColorRes
        public static final int X = 2131099698;
        @ColorRes
        public static final int Y = 2131099699;
        @ColorRes
        public static final int Z = 2131099700;
        /**
         * Two-letter color names begin here at position 53: 2131099649 + 52 = 2131099701. aa has
         * the same position in every holder that reaches two-letter names.
         */
        @ColorRes
        public static final int aa = 2131099701;
        @ColorRes
        public static final int ab = 2131099702;
        @ColorRes
        public static final int ac = 2131099703;
        @ColorRes
        public static final int ad = 2131099704;
        @ColorRes
        public static final int ae = 2131099705;
        @ColorRes
        public static final int af = 2131099706;
        @ColorRes
        public static final int ag = 2131099707;
        @ColorRes
        public static final int ah = 2131099708;
        @ColorRes
        public static final int ai = 2131099709;
        @ColorRes
        public static final int aj = 2131099710;
        @ColorRes
        public static final int ak = 2131099711;
        @ColorRes
        public static final int al = 2131099712;
        @ColorRes
        public static final int am = 2131099713;
        @ColorRes
        public static final int an = 2131099714;
        @ColorRes
        public static final int ao = 2131099715;
        @ColorRes
        public static final int ap = 2131099716;
        @ColorRes
        public static final int aq = 2131099717;
        @ColorRes
        public static final int ar = 2131099718;
        @ColorRes
        public static final int as = 2131099719;
        @ColorRes
        public static final int at = 2131099720;
        @ColorRes
        public static final int au = 2131099721;
        @ColorRes
        public static final int av = 2131099722;
        @ColorRes
        public static final int aw = 2131099723;
        @ColorRes
        public static final int ax = 2131099724;
        @ColorRes
        public static final int ay = 2131099725;
        @ColorRes
        public static final int az = 2131099726;
        /**
         * aA is at position 79: 2131099649 + 78 = 2131099727.
         */
        @ColorRes
        public static final int aA = 2131099727;
        @ColorRes
        public static final int aB = 2131099728;
        @ColorRes
        public static final int aC = 2131099729;
        @ColorRes
        public static final int aD = 2131099730;
        @ColorRes
        public static final int aE = 2131099731;
        @ColorRes
        public static final int aF = 2131099732;
        @ColorRes
        public static final int aG = 2131099733;
        @ColorRes
        public static final int aH = 2131099734;
        @ColorRes
        public static final int aI = 2131099735;
        @ColorRes
        public static final int aJ = 2131099736;
        @ColorRes
        public static final int aK = 2131099737;
        @ColorRes
        public static final int aL = 2131099738;
        @ColorRes
        public static final int aM = 2131099739;
        @ColorRes
        public static final int aN = 2131099740;
        @ColorRes
        public static final int aO = 2131099741;
        @ColorRes
        public static final int aP = 2131099742;
        @ColorRes
        public static final int aQ = 2131099743;
        @ColorRes
        public static final int aR = 2131099744;
        @ColorRes
        public static final int aS = 2131099745;
        @ColorRes
        public static final int aT = 2131099746;
        @ColorRes
        public static final int aU = 2131099747;
        @ColorRes
        public static final int aV = 2131099748;
        @ColorRes
        public static final int aW = 2131099749;
        @ColorRes
        public static final int aX = 2131099750;
        @ColorRes
        public static final int aY = 2131099751;
        @ColorRes
        public static final int aZ = 2131099752;
        /**
         * ba is at position 105, value 2131099753. The b-block here stops at bg, so only seven
         * b-names exist in ColorIds.
         */
        @ColorRes
        public static final int ba = 2131099753;
        @ColorRes
        public static final int bb = 2131099754;
        @ColorRes
        public static final int bc = 2131099755;
        @ColorRes
        public static final int bd = 2131099756;
        @ColorRes
        public static final int be = 2131099757;
        @ColorRes
        public static final int bf = 2131099758;
        /**
         * Highest color id. Its position, 52 + 52 + 6 + 1 = 111, equals the field count, which
         * confirms that nothing is skipped between a and bg.
         */
        @ColorRes
        public static final int bg = 2131099759;
    }

    /**
     * 185 drawable ids run from a = 2131230721 to cC = 2131230905. This range starts 131072 (twice
     * 65536) above ColorIds.a, a wider step than between the earlier holders. Arithmetic that
     * moves from one holder to another therefore cannot assume a fixed stride.
     */
    public static final class DrawableIds
    {
        /**
         * Drawable base value. Like every field here, it is a compile-time constant, so javac
         * copies 2131230721 into each class that reads DrawableIds.a. Those classes keep the old
         * number until they are recompiled if this line changes.
         */
        @DrawableRes
        public static final int a = 2131230721;
        @DrawableRes
        public static final int b = 2131230722;
        @DrawableRes
        public static final int c = 2131230723;
        @DrawableRes
        public static final int d = 2131230724;
        @DrawableRes
        public static final int e = 2131230725;
        @DrawableRes
        public static final int f = 2131230726;
        @DrawableRes
        public static final int g = 2131230727;
        @DrawableRes
        public static final int h = 2131230728;
        @DrawableRes
        public static final int i = 2131230729;
        @DrawableRes
        public static final int j = 2131230730;
        @DrawableRes
        public static final int k = 2131230731;
        @DrawableRes
        public static final int l = 2131230732;
        @DrawableRes
        public static final int m = 2131230733;
        @DrawableRes
        public static final int n = 2131230734;
        @DrawableRes
        public static final int o = 2131230735;
        @DrawableRes
        public static final int p = 2131230736;
        @DrawableRes
        public static final int q = 2131230737;
        @DrawableRes
        public static final int r = 2131230738;
        @DrawableRes
        public static final int s = 2131230739;
        @DrawableRes
        public static final int t = 2131230740;
        @DrawableRes
        public static final int u = 2131230741;
        @DrawableRes
        public static final int v = 2131230742;
        @DrawableRes
        public static final int w = 2131230743;
        @DrawableRes
        public static final int x = 2131230744;
        @DrawableRes
        public static final int y = 2131230745;
        @DrawableRes
        public static final int z = 2131230746;
        /**
         * A is the 27th drawable: 2131230721 + 26 = 2131230747.
         */
        @DrawableRes
        public static final int A = 2131230747;
        @DrawableRes
        public static final int B = 2131230748;
        @DrawableRes
        public static final int C = 2131230749;
        @DrawableRes
        public static final int D = 2131230750;
        @DrawableRes
        public static final int E = 2131230751;
        @DrawableRes
        public static final int F = 2131230752;
        @DrawableRes
        public static final int G = 2131230753;
        @DrawableRes
        public static final int H = 2131230754;
        @DrawableRes
        public static final int I = 2131230755;
        @DrawableRes
        public static final int J = 2131230756;
        @DrawableRes
        public static final int K = 2131230757;
        @DrawableRes
        public static final int L = 2131230758;
        @DrawableRes
        public static final int M = 2131230759;
        @DrawableRes
        public static final int N = 2131230760;
        @DrawableRes
        public static final int O = 2131230761;
        @DrawableRes
        public static final int P = 2131230762;
        @DrawableRes
        public static final int Q = 2131230763;
        @DrawableRes
        public static final int R = 2131230764;
        @DrawableRes
        public static final int S = 2131230765;
        @DrawableRes
        public static final int T = 2131230766;
        @DrawableRes
        public static final int U = 2131230767;
        @DrawableRes
        public static final int V = 2131230768;
        @DrawableRes
        public static final int W = 2131230769;
        @DrawableRes
        public static final int X = 2131230770;
        @DrawableRes
        public static final int Y = 2131230771;
        @DrawableRes
        public static final int Z = 2131230772;
        /**
         * aa is at position 53: 2131230721 + 52 = 2131230773.
         */
        @DrawableRes
        public static final int aa = 2131230773;
        @DrawableRes
        public static final int ab = 2131230774;
        @DrawableRes
        public static final int ac = 2131230775;
        @DrawableRes
        public static final int ad = 2131230776;
        @DrawableRes
        public static final int ae = 2131230777;
        @DrawableRes
        public static final int af = 2131230778;
        @DrawableRes
        public static final int ag = 2131230779;
        @DrawableRes
        public static final int ah = 2131230780;
        @DrawableRes
        public static final int ai = 2131230781;
        @DrawableRes
        public static final int aj = 2131230782;
        @DrawableRes
        public static final int ak = 2131230783;
        @DrawableRes
        public static final int al = 2131230784;
        @DrawableRes
        public static final int am = 2131230785;
        @DrawableRes
        public static final int an = 2131230786;
        @DrawableRes
        public static final int ao = 2131230787;
        @DrawableRes
        public static final int ap = 2131230788;
        @DrawableRes
        public static final int aq = 2131230789;
        @DrawableRes
        public static final int ar = 2131230790;
        @DrawableRes
        public static final int as = 2131230791;
        @DrawableRes
        public static final int at = 2131230792;
        @DrawableRes
        public static final int au = 2131230793;
        @DrawableRes
        public static final int av = 2131230794;
        @DrawableRes
        public static final int aw = 2131230795;
        @DrawableRes
        public static final int ax = 2131230796;
        @DrawableRes
        public static final int ay = 2131230797;
        @DrawableRes
        public static final int az = 2131230798;
        @DrawableRes
        public static final int aA = 2131230799;
        @DrawableRes
        public static final int aB = 2131230800;
        @DrawableRes
        public static final int aC = 2131230801;
        @DrawableRes
        public static final int aD = 2131230802;
        @DrawableRes
        public static final int aE = 2131230803;
        @DrawableRes
        public static final int aF = 2131230804;
        @DrawableRes
        public static final int aG = 2131230805;
        @DrawableRes
        public static final int aH = 2131230806;
        @DrawableRes
        public static final int aI = 2131230807;
        @DrawableRes
        public static final int aJ = 2131230808;
        @DrawableRes
        public static final int aK = 2131230809;
        @DrawableRes
        public static final int aL = 2131230810;
        @DrawableRes
        public static final int aM = 2131230811;
        @DrawableRes
        public static final int aN = 2131230812;
        @DrawableRes
        public static final int aO = 2131230813;
        @DrawableRes
        public static final int aP = 2131230814;
        @DrawableRes
        public static final int aQ = 2131230815;
        @DrawableRes
        public static final int aR = 2131230816;
        @DrawableRes
        public static final int aS = 2131230817;
        @DrawableRes
        public static final int aT = 2131230818;
        @DrawableRes
        public static final int aU = 2131230819;
        @DrawableRes
        public static final int aV = 2131230820;
        @DrawableRes
        public static final int aW = 2131230821;
        @DrawableRes
        public static final int aX = 2131230822;
        @DrawableRes
        public static final int aY = 2131230823;
        @DrawableRes
        public static final int aZ = 2131230824;
        /**
         * ba is at position 105, value 2131230825. It opens a full b-block that ends with bZ =
         * 2131230876 at position 156.
         */
        @DrawableRes
        public static final int ba = 2131230825;
        @DrawableRes
        public static final int bb = 2131230826;
        @DrawableRes
        public static final int bc = 2131230827;
        @DrawableRes
        public static final int bd = 2131230828;
        @DrawableRes
        public static final int be = 2131230829;
        @DrawableRes
        public static final int bf = 2131230830;
        @DrawableRes
        public static final int bg = 2131230831;
        @DrawableRes
        public static final int bh = 2131230832;
        @DrawableRes
        public static final int bi = 2131230833;
        @DrawableRes
        public static final int bj = 2131230834;
        @DrawableRes
        public static final int bk = 2131230835;
        @DrawableRes
        public static final int bl = 2131230836;
        @DrawableRes
        public static final int bm = 2131230837;
        @DrawableRes
        public static final int bn = 2131230838;
        @DrawableRes
        public static final int bo = 2131230839;
        @DrawableRes
        public static final int bp = 2131230840;
        @DrawableRes
        public static final int bq = 2131230841;
        @DrawableRes
        public static final int br = 2131230842;
        @DrawableRes
        public static final int bs = 2131230843;
        @DrawableRes
        public static final int bt = 2131230844;
        @DrawableRes
        public static final int bu = 2131230845;
        @DrawableRes
        public static final int bv = 2131230846;
        @DrawableRes
        public static final int bw = 2131230847;
        @DrawableRes
        public static final int bx = 2131230848;
        @DrawableRes
        public static final int by = 2131230849;
        @DrawableRes
        public static final int bz = 2131230850;
        /**
         * bA is at position 52 + 52 + 26 + 1 = 131, value 2131230721 + 130 = 2131230851.
         */
        @DrawableRes
        public static final int bA = 2131230851;
        @DrawableRes
        public static final int bB = 2131230852;
        @DrawableRes
        public static final int bC = 2131230853;
        @DrawableRes
        public static final int bD = 2131230854;
        @DrawableRes
        public static final int bE = 2131230855;
        @DrawableRes
        public static final int bF = 2131230856;
        @DrawableRes
        public static final int bG = 2131230857;
        @DrawableRes
        public static final int bH = 2131230858;
        @DrawableRes
        public static final int bI = 2131230859;
        @DrawableRes
        public static final int bJ = 2131230860;
        @DrawableRes
        public static final int bK = 2131230861;
        @DrawableRes
        public static final int bL = 2131230862;
        @DrawableRes
        public static final int bM = 2131230863;
        @DrawableRes
        public static final int bN = 2131230864;
        @DrawableRes
        public static final int bO = 2131230865;
        @DrawableRes
        public static final int bP = 2131230866;
        @DrawableRes
        public static final int bQ = 2131230867;
        @DrawableRes
        public static final int bR = 2131230868;
        @DrawableRes
        public static final int bS = 2131230869;
        @DrawableRes
        public static final int bT = 2131230870;
        @DrawableRes
        public static final int bU = 2131230871;
        @DrawableRes
        public static final int bV = 2131230872;
        @DrawableRes
        public static final int bW = 2131230873;
        @DrawableRes
        public static final int bX = 2131230874;
        @DrawableRes
        public static final int bY = 2131230875;
        @DrawableRes
        public static final int bZ = 2131230876;
        /**
         * ca is at position 157, value 2131230877. The c-block in DrawableIds runs only to cC, 29
         * names in all (26 lowercase plus A, B, C).
         */
        @DrawableRes
        public static final int ca = 2131230877;
        @DrawableRes
        public static final int cb = 2131230878;
        @DrawableRes
        public static final int cc = 2131230879;
        @DrawableRes
        public static final int cd = 2131230880;
        @DrawableRes
        public static final int ce = 2131230881;
        @DrawableRes
        public static final int cf = 2131230882;
        @DrawableRes
        public static final int cg = 2131230883;
        @DrawableRes
        public static final int ch = 2131230884;
        @DrawableRes
        public static final int ci = 2131230885;
        @DrawableRes
        public static final int cj = 2131230886;
        @DrawableRes
        public static final int ck = 2131230887;
        @DrawableRes
        public static final int cl = 2131230888;
        @DrawableRes
        public static final int cm = 2131230889;
        @DrawableRes
        public static final int cn = 2131230890;
        @DrawableRes
        public static final int co = 2131230891;
        @DrawableRes
        public static final int cp = 2131230892;
        @DrawableRes
        public static final int cq = 2131230893;
        @DrawableRes
        public static final int cr = 2131230894;
        @DrawableRes
        public static final int cs = 2131230895;
        @DrawableRes
        public static final int ct = 2131230896;
        @DrawableRes
        public static final int cu = 2131230897;
        @DrawableRes
        public static final int cv = 2131230898;
        @DrawableRes
        public static final int cw = 2131230899;
        @DrawableRes
        public static final int cx = 2131230900;
        @DrawableRes
        public static final int cy = 2131230901;
        @DrawableRes
        public static final int cz = 2131230902;
        @DrawableRes
        public static final int cA = 2131230903;
        @DrawableRes
        public static final int cB = 2131230904;
        /**
         * For cC, c has index 2 and C is the 29th second letter (index 28). The position is 52 +
         * 104 + 28 + 1 = 185 and the value 2131230721 + 184 = 2131230905, the top of the drawable
         * range.
         */
        @DrawableRes
        public static final int cC = 2131230905;
    }

    /**
     * 224 layout ids run from a = 2131492865 to dp = 2131493088. This range lies numerically above
     * ViewIds even though ViewIds is declared after it: LayoutIds.a is 196608 above ViewIds.a
     * (2131296257). The file order of the holders does not follow their values.
     */
    public static final class LayoutIds
    {
        /**
         * Layout base value. Because each sibling is a static final int with a constant
         * initializer, these fields can serve as case labels in a switch over a layout id.
         */
        @LayoutRes
        public static final int a = 2131492865;
        @LayoutRes
        public static final int b = 2131492866;
        @LayoutRes
        public static final int c = 2131492867;
        @LayoutRes
        public static final int d = 2131492868;
        @LayoutRes
        public static final int e = 2131492869;
        @LayoutRes
        public static final int f = 2131492870;
        @LayoutRes
        public static final int g = 2131492871;
        @LayoutRes
        public static final int h = 2131492872;
        @LayoutRes
        public static final int i = 2131492873;
        @LayoutRes
        public static final int j = 2131492874;
        @LayoutRes
        public static final int k = 2131492875;
        @LayoutRes
        public static final int l = 2131492876;
        @LayoutRes
        public static final int m = 2131492877;
        @LayoutRes
        public static final int n = 2131492878;
        @LayoutRes
        public static final int o = 2131492879;
        @LayoutRes
        public static final int p = 2131492880;
        @LayoutRes
        public static final int q = 2131492881;
        @LayoutRes
        public static final int r = 2131492882;
        @LayoutRes
        public static final int s = 2131492883;
        @LayoutRes
        public static final int t = 2131492884;
        @LayoutRes
        public static final int u = 2131492885;
        @LayoutRes
        public static final int v = 2131492886;
        @LayoutRes
        public static final int w = 2131492887;
        @LayoutRes
        public static final int x = 2131492888;
        @LayoutRes
        public static final int y = 2131492889;
        @LayoutRes
        public static final int z = 2131492890;
        /**
         * A is at position 27: 2131492865 + 26 = 2131492891.
         */
        @LayoutRes
        public static final int A = 2131492891;
        @LayoutRes
        public static final int B = 2131492892;
        @LayoutRes
        public static final int C = 2131492893;
        @LayoutRes
        public static final int D = 2131492894;
        @LayoutRes
        public static final int E = 2131492895;
        @LayoutRes
        public static final int F = 2131492896;
        @LayoutRes
        public static final int G = 2131492897;
        @LayoutRes
        public static final int H = 2131492898;
        @LayoutRes
        public static final int I = 2131492899;
        @LayoutRes
        public static final int J = 2131492900;
        @LayoutRes
        public static final int K = 2131492901;
        @LayoutRes
        public static final int L = 2131492902;
        @LayoutRes
        public static final int M = 2131492903;
        @LayoutRes
        public static final int N = 2131492904;
        @LayoutRes
        public static final int O = 2131492905;
        @LayoutRes
        public static final int P = 2131492906;
        @LayoutRes
        public static final int Q = 2131492907;
        @LayoutRes
        public static final int R = 2131492908;
        @LayoutRes
        public static final int S = 2131492909;
        @LayoutRes
        public static final int T = 2131492910;
        @LayoutRes
        public static final int U = 2131492911;
        @LayoutRes
        public static final int V = 2131492912;
        @LayoutRes
        public static final int W = 2131492913;
        @LayoutRes
        public static final int X = 2131492914;
        @LayoutRes
        public static final int Y = 2131492915;
        @LayoutRes
        public static final int Z = 2131492916;
        /**
         * aa is at position 53: 2131492865 + 52 = 2131492917.
         */
        @LayoutRes
        public static final int aa = 2131492917;
        @LayoutRes
        public static final int ab = 2131492918;
        @LayoutRes
        public static final int ac = 2131492919;
        @LayoutRes
        public static final int ad = 2131492920;
        @LayoutRes
        public static final int ae = 2131492921;
        @LayoutRes
        public static final int af = 2131492922;
        @LayoutRes
        public static final int ag = 2131492923;
        @LayoutRes
        public static final int ah = 2131492924;
        @LayoutRes
        public static final int ai = 2131492925;
        @LayoutRes
        public static final int aj = 2131492926;
        @LayoutRes
        public static final int ak = 2131492927;
        @LayoutRes
        public static final int al = 2131492928;
        @LayoutRes
        public static final int am = 2131492929;
        @LayoutRes
        public static final int an = 2131492930;
        @LayoutRes
        public static final int ao = 2131492931;
        @LayoutRes
        public static final int ap = 2131492932;
        @LayoutRes
        public static final int aq = 2131492933;
        @LayoutRes
        public static final int ar = 2131492934;
        @LayoutRes
        public static final int as = 2131492935;
        @LayoutRes
        public static final int at = 2131492936;
        @LayoutRes
        public static final int au = 2131492937;
        @LayoutRes
        public static final int av = 2131492938;
        @LayoutRes
        public static final int aw = 2131492939;
        @LayoutRes
        public static final int ax = 2131492940;
        @LayoutRes
        public static final int ay = 2131492941;
        @LayoutRes
        public static final int az = 2131492942;
        @LayoutRes
        public static final int aA = 2131492943;
        @LayoutRes
        public static final int aB = 2131492944;
        @LayoutRes
        public static final int aC = 2131492945;
        @LayoutRes
        public static final int aD = 2131492946;
        @LayoutRes
        public static final int aE = 2131492947;
        @LayoutRes
        public static final int aF = 2131492948;
        @LayoutRes
        public static final int aG = 2131492949;
        @LayoutRes
        public static final int aH = 2131492950;
        @LayoutRes
        public static final int aI = 2131492951;
        @LayoutRes
        public static final int aJ = 2131492952;
        @LayoutRes
        public static final int aK = 2131492953;
        @LayoutRes
        public static final int aL = 2131492954;
        @LayoutRes
        public static final int aM = 2131492955;
        @LayoutRes
        public static final int aN = 2131492956;
        @LayoutRes
        public static final int aO = 2131492957;
        @LayoutRes
        public static final int aP = 2131492958;
        @LayoutRes
        public static final int aQ = 2131492959;
        @LayoutRes
        public static final int aR = 2131492960;
        @LayoutRes
        public static final int aS = 2131492961;
        @LayoutRes
        public static final int aT = 2131492962;
        @LayoutRes
        public static final int aU = 2131492963;
        @LayoutRes
        public static final int aV = 2131492964;
        @LayoutRes
        public static final int aW = 2131492965;
        @LayoutRes
        public static final int aX = 2131492966;
        @LayoutRes
        public static final int aY = 2131492967;
        @LayoutRes
        public static final int aZ = 2131492968;
        /**
         * ba is at position 105: 2131492865 + 104 = 2131492969.
         */
        @LayoutRes
        public static final int ba = 2131492969;
        @LayoutRes
        public static final int bb = 2131492970;
        @LayoutRes
        public static final int bc = 2131492971;
        @LayoutRes
        public static final int bd = 2131492972;
        @LayoutRes
        public static final int be = 2131492973;
        @LayoutRes
        public static final int bf = 2131492974;
        @LayoutRes
        public static final int bg = 2131492975;
        @LayoutRes
        public static final int bh = 2131492976;
        @LayoutRes
        public static final int bi = 2131492977;
        @LayoutRes
        public static final int bj = 2131492978;
        @LayoutRes
        public static final int bk = 2131492979;
        @LayoutRes
        public static final int bl = 2131492980;
        @LayoutRes
        public static final int bm = 2131492981;
        @LayoutRes
        public static final int bn = 2131492982;
        @LayoutRes
        public static final int bo = 2131492983;
        @LayoutRes
        public static final int bp = 2131492984;
        @LayoutRes
        public static final int bq = 2131492985;
        @LayoutRes
        public static final int br = 2131492986;
        @LayoutRes
        public static final int bs = 2131492987;
        @LayoutRes
        public static final int bt = 2131492988;
        @LayoutRes
        public static final int bu = 2131492989;
        @LayoutRes
        public static final int bv = 2131492990;
        @LayoutRes
        public static final int bw = 2131492991;
        @LayoutRes
        public static final int bx = 2131492992;
        @LayoutRes
        public static final int by = 2131492993;
        @LayoutRes
        public static final int bz = 2131492994;
        @LayoutRes
        public static final int bA = 2131492995;
        @LayoutRes
        public static final int bB = 2131492996;
        @LayoutRes
        public static final int bC = 2131492997;
        @LayoutRes
        public static final int bD = 2131492998;
        @LayoutRes
        public static final int bE = 2131492999;
        @LayoutRes
        public static final int bF = 2131493000;
        @LayoutRes
        public static final int bG = 2131493001;
        @LayoutRes
        public static final int bH = 2131493002;
        @LayoutRes
        public static final int bI = 2131493003;
        @LayoutRes
        public static final int bJ = 2131493004;
        @LayoutRes
        public static final int bK = 2131493005;
        @LayoutRes
        public static final int bL = 2131493006;
        @LayoutRes
        public static final int bM = 2131493007;
        @LayoutRes
        public static final int bN = 2131493008;
        @LayoutRes
        public static final int bO = 2131493009;
        @LayoutRes
        public static final int bP = 2131493010;
        @LayoutRes
        public static final int bQ = 2131493011;
        @LayoutRes
        public static final int bR = 2131493012;
        @LayoutRes
        public static final int bS = 2131493013;
        @LayoutRes
        public static final int bT = 2131493014;
        @LayoutRes
        public static final int bU = 2131493015;
        @LayoutRes
        public static final int bV = 2131493016;
        @LayoutRes
        public static final int bW = 2131493017;
        @LayoutRes
        public static final int bX = 2131493018;
        @LayoutRes
        public static final int bY = 2131493019;
        @LayoutRes
        public static final int bZ = 2131493020;
        /**
         * ca is at position 157: 2131492865 + 156 = 2131493021. The full b-block ends one below
         * it, at bZ = 2131493020.
         */
        @LayoutRes
        public static final int ca = 2131493021;
        @LayoutRes
        public static final int cb = 2131493022;
        @LayoutRes
        public static final int cc = 2131493023;
        @LayoutRes
        public static final int cd = 2131493024;
        @LayoutRes
        public static final int ce = 2131493025;
        @LayoutRes
        public static final int cf = 2131493026;
        @LayoutRes
        public static final int cg = 2131493027;
        @LayoutRes
        public static final int ch = 2131493028;
        @LayoutRes
        public static final int ci = 2131493029;
        @LayoutRes
        public static final int cj = 2131493030;
        @LayoutRes
        public static final int ck = 2131493031;
        @LayoutRes
        public static final int cl = 2131493032;
        @LayoutRes
        public static final int cm = 2131493033;
        @LayoutRes
        public static final int cn = 2131493034;
        @LayoutRes
        public static final int co = 2131493035;
        @LayoutRes
        public static final int cp = 2131493036;
        @LayoutRes
        public static final int cq = 2131493037;
        @LayoutRes
        public static final int cr = 2131493038;
        @LayoutRes
        public static final int cs = 2131493039;
        @LayoutRes
        public static final int ct = 2131493040;
        @LayoutRes
        public static final int cu = 2131493041;
        @LayoutRes
        public static final int cv = 2131493042;
        @LayoutRes
        public static final int cw = 2131493043;
        @LayoutRes
        public static final int cx = 2131493044;
        @LayoutRes
        public static final int cy = 2131493045;
        @LayoutRes
        public static final int cz = 2131493046;
        @LayoutRes
        public static final int cA = 2131493047;
        @LayoutRes
        public static final int cB = 2131493048;
        @LayoutRes
        public static final int cC = 2131493049;
        @LayoutRes
        public static final int cD = 2131493050;
        @LayoutRes
        public static final int cE = 2131493051;
        @LayoutRes
        public static final int cF = 2131493052;
        @LayoutRes
        public static final int cG = 2131493053;
        @LayoutRes
        public static final int cH = 2131493054;
        @LayoutRes
        public static final int cI = 2131493055;
        @LayoutRes
        public static final int cJ = 2131493056;
        @LayoutRes
        public static final int cK = 2131493057;
        @LayoutRes
        public static final int cL = 2131493058;
        @LayoutRes
        public static final int cM = 2131493059;
        @LayoutRes
        public static final int cN = 2131493060;
        @LayoutRes
        public static final int cO = 2131493061;
        @LayoutRes
        public static final int cP = 2131493062;
        @LayoutRes
        public static final int cQ = 2131493063;
        @LayoutRes
        public static final int cR = 2131493064;
        @LayoutRes
        public static final int cS = 2131493065;
        @LayoutRes
        public static final int cT = 2131493066;
        @LayoutRes
        public static final int cU = 2131493067;
        @LayoutRes
        public static final int cV = 2131493068;
        @LayoutRes
        public static final int cW = 2131493069;
        @LayoutRes
        public static final int cX = 2131493070;
        @LayoutRes
        public static final int cY = 2131493071;
        @LayoutRes
        public static final int cZ = 2131493072;
        /**
         * da is at position 209: 2131492865 + 208 = 2131493073. The d-block in LayoutIds stops at
         * dp, so it has 16 names.
         */
        @LayoutRes
        public static final int da = 2131493073;
        @LayoutRes
        public static final int db = 2131493074;
        @LayoutRes
        public static final int dc = 2131493075;
        @LayoutRes
        public static final int dd = 2131493076;
        @LayoutRes
        public static final int de = 2131493077;
        @LayoutRes
        public static final int df = 2131493078;
        @LayoutRes
        public static final int dg = 2131493079;
        @LayoutRes
        public static final int dh = 2131493080;
        @LayoutRes
        public static final int di = 2131493081;
        @LayoutRes
        public static final int dj = 2131493082;
        @LayoutRes
        public static final int dk = 2131493083;
        @LayoutRes
        public static final int dl = 2131493084;
        @LayoutRes
        public static final int dm = 2131493085;
        @LayoutRes
        public static final int dn = 2131493086;
        /**
         * doValue holds position 223 here as in AttrIds, but the value is 2131492865 + 222 =
         * 2131493087, not AttrIds.doValue's 2130968799. Equal names across holders never imply
         * equal values.
         */
        @LayoutRes
        public static final int doValue = 2131493087;
        /**
         * Highest layout id, position 224: 2131492865 + 223 = 2131493088.
         */
        @LayoutRes
        public static final int dp = 2131493088;
    }

    public static final class ViewIds
    {
        /**
         * Base of the view-id run. Any ViewIds value minus 2131296257 gives its zero-based index
         * in declaration order; for example, Z = 2131296308 has index 51.
         */
        @IdRes
        public static final int a = 2131296257;
        @IdRes
        public static final int b = 2131296258;
        @IdRes
        public static final int c = 2131296259;
        @IdRes
        public static final int d = 2131296260;
        @IdRes
        public static final int e = 2131296261;
        @IdRes
        public static final int f = 2131296262;
        @IdRes
        public static final int g = 2131296263;
        @IdRes
        public static final int h = 2131296264;
        @IdRes
        public static final int i = 2131296265;
        @IdRes
        public static final int j = 2131296266;
        @IdRes
        public static final int k = 2131296267;
        @IdRes
        public static final int l = 2131296268;
        @IdRes
        public static final int m = 2131296269;
        @IdRes
        public static final int n = 2131296270;
        @IdRes
        public static final int o = 2131296271;
        @IdRes
        public static final int p = 2131296272;
        @IdRes
        public static final int q = 2131296273;
        @IdRes
        public static final int r = 2131296274;
        @IdRes
        public static final int s = 2131296275;
        @IdRes
        public static final int t = 2131296276;
        @IdRes
        public static final int u = 2131296277;
        @IdRes
        public static final int v = 2131296278;
        @IdRes
        public static final int w = 2131296279;
        @IdRes
        public static final int x = 2131296280;
        @IdRes
        public static final int y = 2131296281;
        @IdRes
        public static final int z = 2131296282;
        /**
         * A is at position 27: 2131296257 + 26 = 2131296283.
         */
        @IdRes
        public static final int A = 2131296283;
        @IdRes
        public static final int B = 2131296284;
        @IdRes
        public static final int C = 2131296285;
        @IdRes
        public static final int D = 2131296286;
        @IdRes
        public static final int E = 2131296287;
        @IdRes
        public static final int F = 2131296288;
        @IdRes
        public static final int G = 2131296289;
        @IdRes
        public static final int H = 2131296290;
        @IdRes
        public static final int I = 2131296291;
        @IdRes
        public static final int J = 2131296292;
        @IdRes
        public static final int K = 2131296293;
        @IdRes
        public static final int L = 2131296294;
        @IdRes
        public static final int M = 2131296295;
        @IdRes
        public static final int N = 2131296296;
        @IdRes
        public static final int O = 2131296297;
        @IdRes
        public static final int P = 2131296298;
        @IdRes
        public static final int Q = 2131296299;
        @IdRes
        public static final int R = 2131296300;
        @IdRes
        public static final int S = 2131296301;
        @IdRes
        public static final int T = 2131296302;
        @IdRes
        public static final int U = 2131296303;
        @IdRes
        public static final int V = 2131296304;
        @IdRes
        public static final int W = 2131296305;
        @IdRes
        public static final int X = 2131296306;
        @IdRes
        public static final int Y = 2131296307;
        @IdRes
        public static final int Z = 2131296308;
        /**
         * aa is at position 53: 2131296257 + 52 = 2131296309.
         */
        @IdRes
        public static final int aa = 2131296309;
        @IdRes
        public static final int ab = 2131296310;
        @IdRes
        public static final int ac = 2131296311;
        @IdRes
        public static final int ad = 2131296312;
        @IdRes
        public static final int ae = 2131296313;
        @IdRes
        public static final int af = 2131296314;
        @IdRes
        public static final int ag = 2131296315;
        @IdRes
        public static final int ah = 2131296316;
        @IdRes
        public static final int ai = 2131296317;
        @IdRes
        public static final int aj = 2131296318;
        @IdRes
        public static final int ak = 2131296319;
        @IdRes
        public static final int al = 2131296320;
        @IdRes
        public static final int am = 2131296321;
        @IdRes
        public static final int an = 2131296322;
        @IdRes
        public static final int ao = 2131296323;
        @IdRes
        public static final int ap = 2131296324;
        @IdRes
        public static final int aq = 2131296325;
        @IdRes
        public static final int ar = 2131296326;
        @IdRes
        public static final int as = 2131296327;
        @IdRes
        public static final int at = 2131296328;
        @IdRes
        public static final int au = 2131296329;
        @IdRes
        public static final int av = 2131296330;
        @IdRes
        public static final int aw = 2131296331;
        @IdRes
        public static final int ax = 2131296332;
        @IdRes
        public static final int ay = 2131296333;
        @IdRes
        public static final int az = 2131296334;
        /**
         * aA is at position 79: 2131296257 + 78 = 2131296335.
         */
        @IdRes
        public static final int aA = 2131296335;
        @IdRes
        public static final int aB = 2131296336;
        @IdRes
        public static final int aC = 2131296337;
        @IdRes
        public static final int aD = 2131296338;
        @IdRes
        public static final int aE = 2131296339;
        @IdRes
        public static final int aF = 2131296340;
        @IdRes
        public static final int aG = 2131296341;
        @IdRes
        public static final int aH = 2131296342;
        @IdRes
        public static final int aI = 2131296343;
        @IdRes
        public static final int aJ = 2131296344;
        @IdRes
        public static final int aK = 2131296345;
        @IdRes
        public static final int aL = 2131296346;
        @IdRes
        public static final int aM = 2131296347;
        @IdRes
        public static final int aN = 2131296348;
        @IdRes
        public static final int aO = 2131296349;
        @IdRes
        public static final int aP = 2131296350;
        @IdRes
        public static final int aQ = 2131296351;
        @IdRes
        public static final int aR = 2131296352;
        @IdRes
        public static final int aS = 2131296353;
        @IdRes
        public static final int aT = 2131296354;
        @IdRes
        public static final int aU = 2131296355;
        @IdRes
        public static final int aV = 2131296356;
        @IdRes
        public static final int aW = 2131296357;
        @IdRes
        public static final int aX = 2131296358;
        @IdRes
        public static final int aY = 2131296359;
        @IdRes
        public static final int aZ = 2131296360;
        /**
         * ba is at position 105: 2131296257 + 104 = 2131296361. The b-block in ViewIds runs to bE,
         * 31 names.
         */
        @IdRes
        public static final int ba = 2131296361;
        @IdRes
        public static final int bb = 2131296362;
        @IdRes
        public static final int bc = 2131296363;
        @IdRes
        public static final int bd = 2131296364;
        @IdRes
        public static final int be = 2131296365;
        @IdRes
        public static final int bf = 2131296366;
        @IdRes
        public static final int bg = 2131296367;
        @IdRes
        public static final int bh = 2131296368;
        @IdRes
        public static final int bi = 2131296369;
        @IdRes
        public static final int bj = 2131296370;
        @IdRes
        public static final int bk = 2131296371;
        @IdRes
        public static final int bl = 2131296372;
        @IdRes
        public static final int bm = 2131296373;
        @IdRes
        public static final int bn = 2131296374;
        @IdRes
        public static final int bo = 2131296375;
        @IdRes
        public static final int bp = 2131296376;
        @IdRes
        public static final int bq = 2131296377;
        @IdRes
        public static final int br = 2131296378;
        @IdRes
        public static final int bs = 2131296379;
        @IdRes
        public static final int bt = 2131296380;
        @IdRes
        public static final int bu = 2131296381;
        @IdRes
        public static final int bv = 2131296382;
        @IdRes
        public static final int bw = 2131296383;
        @IdRes
        public static final int bx = 2131296384;
        @IdRes
        public static final int by = 2131296385;
        @IdRes
        public static final int bz = 2131296386;
        @IdRes
        public static final int bA = 2131296387;
        @IdRes
        public static final int bB = 2131296388;
        @IdRes
        public static final int bC = 2131296389;
        @IdRes
        public static final int bD = 2131296390;
        /**
         * For bE, b has index 1 and E has index 30, so the position is 52 + 52 + 30 + 1 = 135 and
         * the value 2131296257 + 134 = 2131296391, the top of the view-id range.
         */
        @IdRes
        public static final int bE = 2131296391;
    }

    /**
     * 16 integer ids, a to p, run from 2131558401 to 2131558416, starting 65536 above LayoutIds.a.
     * They are ids of integer resources, not the integers themselves, so reading the number each
     * names takes a Resources lookup.
     */
    public static final class IntegerIds
    {
        /**
         * Base of the integer run. Each later field adds one, so h, the eighth, is 2131558401 + 7
         * = 2131558408.
         */
        @IntegerRes
        public static final int a = 2131558401;
        @IntegerRes
        public static final int b = 2131558402;
        @IntegerRes
        public static final int c = 2131558403;
        @IntegerRes
        public static final int d = 2131558404;
        @IntegerRes
        public static final int e = 2131558405;
        @IntegerRes
        public static final int f = 2131558406;
        @IntegerRes
        public static final int g = 2131558407;
        @IntegerRes
        public static final int h = 2131558408;
        @IntegerRes
        public static final int i = 2131558409;
        @IntegerRes
        public static final int j = 2131558410;
        @IntegerRes
        public static final int k = 2131558411;
        @IntegerRes
        public static final int l = 2131558412;
        @IntegerRes
        public static final int m = 2131558413;
        @IntegerRes
        public static final int n = 2131558414;
        @IntegerRes
        public static final int o = 2131558415;
        /**
         * Last integer id, 16th in order: 2131558401 + 15 = 2131558416.
         */
        @IntegerRes
        public static final int p = 2131558416;
    }

    public static final class StyleIds
    {
        /**
         * Base of the style run. Any StyleIds value minus 2132082689 gives its zero-based index in
         * declaration order; for example, z = 2132082714 has index 25.
         */
        @StyleRes
        public static final int a = 2132082689;
        @StyleRes
        public static final int b = 2132082690;
        @StyleRes
        public static final int c = 2132082691;
        @StyleRes
        public static final int d = 2132082692;
        @StyleRes
        public static final int e = 2132082693;
        @StyleRes
        public static final int f = 2132082694;
        @StyleRes
        public static final int g = 2132082695;
        @StyleRes
        public static final int h = 2132082696;
        @StyleRes
        public static final int i = 2132082697;
        @StyleRes
        public static final int j = 2132082698;
        @StyleRes
        public static final int k = 2132082699;
        @StyleRes
        public static final int l = 2132082700;
        @StyleRes
        public static final int m = 2132082701;
        @StyleRes
        public static final int n = 2132082702;
        @StyleRes
        public static final int o = 2132082703;
        @StyleRes
        public static final int p = 2132082704;
        @StyleRes
        public static final int q = 2132082705;
        @StyleRes
        public static final int r = 2132082706;
        @StyleRes
        public static final int s = 2132082707;
        @StyleRes
        public static final int t = 2132082708;
        @StyleRes
        public static final int u = 2132082709;
        @StyleRes
        public static final int v = 2132082710;
        @StyleRes
        public static final int w = 2132082711;
        @StyleRes
        public static final int x = 2132082712;
        @StyleRes
        public static final int y = 2132082713;
        @StyleRes
        public static final int z = 2132082714;
        /**
         * A is at position 27: 2132082689 + 26 = 2132082715.
         */
        @StyleRes
        public static final int A = 2132082715;
        @StyleRes
        public static final int B = 2132082716;
        @StyleRes
        public static final int C = 2132082717;
        @StyleRes
        public static final int D = 2132082718;
        @StyleRes
        public static final int E = 2132082719;
        @StyleRes
        public static final int F = 2132082720;
        @StyleRes
        public static final int G = 2132082721;
        @StyleRes
        public static final int H = 2132082722;
        @StyleRes
        public static final int I = 2132082723;
        @StyleRes
        public static final int J = 2132082724;
        @StyleRes
        public static final int K = 2132082725;
        @StyleRes
        public static final int L = 2132082726;
        @StyleRes
        public static final int M = 2132082727;
        @StyleRes
        public static final int N = 2132082728;
        @StyleRes
        public static final int O = 2132082729;
        @StyleRes
        public static final int P = 2132082730;
        @StyleRes
        public static final int Q = 2132082731;
        @StyleRes
        public static final int R = 2132082732;
        @StyleRes
        public static final int S = 2132082733;
        @StyleRes
        public static final int T = 2132082734;
        @StyleRes
        public static final int U = 2132082735;
        @StyleRes
        public static final int V = 2132082736;
        @StyleRes
        public static final int W = 2132082737;
        @StyleRes
        public static final int X = 2132082738;
        @StyleRes
        public static final int Y = 2132082739;
        @StyleRes
        public static final int Z = 2132082740;
        /**
         * aa is at position 53: 2132082689 + 52 = 2132082741. StyleIds has only a-prefixed
         * two-letter names, ending at au.
         */
        @StyleRes
        public static final int aa = 2132082741;
        @StyleRes
        public static final int ab = 2132082742;
        @StyleRes
        public static final int ac = 2132082743;
        @StyleRes
        public static final int ad = 2132082744;
        @StyleRes
        public static final int ae = 2132082745;
        @StyleRes
        public static final int af = 2132082746;
        @StyleRes
        public static final int ag = 2132082747;
        @StyleRes
        public static final int ah = 2132082748;
        @StyleRes
        public static final int ai = 2132082749;
        @StyleRes
        public static final int aj = 2132082750;
        @StyleRes
        public static final int ak = 2132082751;
        @StyleRes
        public static final int al = 2132082752;
        @StyleRes
        public static final int am = 2132082753;
        @StyleRes
        public static final int an = 2132082754;
        @StyleRes
        public static final int ao = 2132082755;
        @StyleRes
        public static final int ap = 2132082756;
        @StyleRes
        public static final int aq = 2132082757;
        @StyleRes
        public static final int ar = 2132082758;
        @StyleRes
        public static final int as = 2132082759;
        @StyleRes
        public static final int at = 2132082760;
        /**
         * For au, a has index 0 and u has index 20, so the position is 52 + 0 + 20 + 1 = 73 and
         * the value 2132082689 + 72 = 2132082761. This is the highest id in the whole file.
         */
        @StyleRes
        public static final int au = 2132082761;
    }
}
