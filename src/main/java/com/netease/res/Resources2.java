/*
 * Declares Android resource ID constants as plain int fields, sorted into eight static nested
 * groups inside one final holder class. Inside each group the values form one unbroken run that
 * starts at entry 1 and rises by exactly one per field in declaration order. Every group has its
 * own type byte, so no value appears in two groups. Field names follow one fixed positional
 * sequence, single letters first and then two-letter pairs, and each field carries one
 * support-library resource annotation shared by its whole group. Nothing here executes or changes:
 * callers read the constants, and the compiler copies each value into the reading class.
 */
package com.netease.res;

import android.support.annotation.StyleRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.IntegerRes;

/**
 * Has no members of its own beyond the eight groups, so every constant is reached as
 * Resources2.Group.name and no instance is needed. Each field is static, final and set from an int
 * literal, which makes it a constant variable under Java rules. Other classes get the number baked
 * into their own bytecode when they compile, so a value edited here reaches them only after they
 * are recompiled as well. The same property lets any of these fields serve as a case label in a
 * switch statement.
 */
public final class Resources2 {
    /**
     * Groups 111 colour-annotated IDs under type byte 0x06, from a = 0x7F060001 (2131099649) to bg
     * = 0x7F06006F (2131099759). Each value equals 2131099648 (0x7F060000) plus the field's
     * position in the naming sequence. Subtracting that base from a value therefore gives back its
     * position, and 111 positions end the low half at 0x006F.
     */
    public static final class ColorIds {
        /**
         * Position 1: base 2131099648 plus 1 gives 2131099649. Entry numbering starts at 1 rather
         * than 0 here and in the seven other groups, so no field in this holder has an all-zero
         * low half.
         */
        @ColorRes
        public static final int a = 2131099649;
        @ColorRes
        public static final int b = 2131099650;
        /**
         * Two case labels in one switch may not share a value. That cannot happen within this
         * group, because each field owns a distinct position. It cannot happen across groups
         * either, because the type bytes differ. So c and any other constants from the holder may
         * sit together as labels.
         */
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
        /**
         * m is position 13, so 2131099648 + 13 = 2131099661, with low half 0x000D. Lowercase
         * single letters take positions 1 to 26 in alphabetical order, so a letter's place in the
         * alphabet is its entry number.
         */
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
        /**
         * z ends the lowercase single letters at position 26: 2131099648 + 26 = 2131099674, or
         * 0x7F06001A.
         */
        @ColorRes
        public static final int z = 2131099674;
        /**
         * Uppercase single letters come after all the lowercase ones instead of interleaving with
         * them. A is therefore position 27 (2131099675, 0x7F06001B), and a and A differ by exactly
         * 26 in value although their names differ only in case. Java names are case-sensitive, so
         * both fields coexist.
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
        /**
         * Z is position 52 (0x34), value 2131099700, the last single-letter name. The count of 52
         * is 26 lowercase plus 26 uppercase slots, which the sequence fills before it moves on to
         * pairs.
         */
        @ColorRes
        public static final int Z = 2131099700;
        /**
         * Pairs start at position 53: 2131099648 + 53 = 2131099701 (0x7F060035). For any pair the
         * position is 52 + 52 × k + s. Here k counts the first letter from a = 0, and s is the
         * second letter's single-letter position (a = 1 … z = 26, A = 27 … Z = 52). For aa that
         * gives 52 + 0 + 1 = 53.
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
        /**
         * az is 52 + 0 + 26 = 78, value 2131099726 (0x7F06004E). The next name switches the second
         * letter to uppercase; it does not move the first letter on to b.
         */
        @ColorRes
        public static final int az = 2131099726;
        /**
         * aA follows az because second letters run through lowercase and then uppercase, exactly
         * like single letters. Its position is 52 + 0 + 27 = 79, value 2131099727 (0x7F06004F).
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
        /**
         * aZ closes the a-block at position 104 (0x68), value 2131099752. Each first letter owns
         * 52 consecutive positions, so block k ends at 52 × (k + 2); for k = 0 that is 104.
         */
        @ColorRes
        public static final int aZ = 2131099752;
        /**
         * ba starts block k = 1 at 52 + 52 + 1 = 105, value 2131099753 (0x7F060069). Going the
         * other way, any position p above 52 maps to a name as k = (p − 53) / 52 and s = (p − 53)
         * % 52 + 1; for 105 this gives k = 1 (b) and s = 1 (a).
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
         * bg is position 52 + 52 + 7 = 111 and the last colour entry. A field appended after it
         * would be bh at 2131099760 (0x7F060070). Because every value is a literal, inserting a
         * name mid-list would leave the existing numbers unchanged. It would, however, break the
         * one-position-per-field pattern that lets a value be mapped back to its name by
         * arithmetic.
         */
        @ColorRes
        public static final int bg = 2131099759;
    }

    /**
     * Groups 185 drawable-annotated IDs under type byte 0x08, from a = 0x7F080001 (2131230721) to
     * cC = 0x7F0800B9 (2131230905). At 185 entries the names run past the a- and b-blocks into a
     * third block whose first letter is c.
     */
    public static final class DrawableIds {
        /**
         * The base here is 0x7F080000 = 2131230720, and a = base + 1. Subtracting the base
         * recovers a position: N holds 2131230760, and 2131230760 − 2131230720 = 40, which is 27
         * for A plus 13 more letters.
         */
        @DrawableRes
        public static final int a = 2131230721;
        @DrawableRes
        public static final int b = 2131230722;
        /**
         * Reading c reflectively, for example through getField("c").getInt(null), yields the same
         * 2131230723 at run time. The field exists in the class as well as being inlined into
         * callers, so both routes agree only while callers are compiled against the current
         * values.
         */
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
        /**
         * z gives 2131230720 + 26 = 2131230746 (0x7F08001A), the same low half that z has in
         * ColorIds. Only the type byte tells the two apart: 0x08 here against 0x06 there.
         */
        @DrawableRes
        public static final int z = 2131230746;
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
         * aa is position 53, value 2131230773 (0x7F080035), the first pair in this group and one
         * above Z at 2131230772.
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
        /**
         * aZ is position 104, value 2131230824 (0x7F080068), the last entry of the a-block.
         */
        @DrawableRes
        public static final int aZ = 2131230824;
        /**
         * ba is position 105, value 2131230825 (0x7F080069).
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
        /**
         * bz is 52 + 52 + 26 = 130, value 2131230850 (0x7F080082).
         */
        @DrawableRes
        public static final int bz = 2131230850;
        /**
         * bA is 52 + 52 + 27 = 131, value 2131230851 (0x7F080083). The step from lowercase to
         * uppercase second letters leaves no gap. Inverse check: (131 − 53) = 78, 78 / 52 = 1
         * gives b, and 78 % 52 + 1 = 27 gives A.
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
        /**
         * bZ ends the b-block at 52 × 3 = 156 (0x9C), value 2131230876.
         */
        @DrawableRes
        public static final int bZ = 2131230876;
        /**
         * ca opens block k = 2 at 52 + 104 + 1 = 157, value 2131230877 (0x7F08009D). Of the eight
         * groups, only this one, StringIds and LayoutIds reach a c-block.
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
        /**
         * cz is 52 + 104 + 26 = 182, value 2131230902 (0x7F0800B6).
         */
        @DrawableRes
        public static final int cz = 2131230902;
        /**
         * cA is 183, value 2131230903 (0x7F0800B7), the first uppercase second letter of the
         * c-block.
         */
        @DrawableRes
        public static final int cA = 2131230903;
        @DrawableRes
        public static final int cB = 2131230904;
        /**
         * cC is 185 (0xB9), the final drawable entry. An appended cD would take 2131230906
         * (0x7F0800BA).
         */
        @DrawableRes
        public static final int cC = 2131230905;
    }

    public static final class IdIds {
        /**
         * a = 0x7F090000 (2131296256) + 1. Type byte 0x09 sits directly above DrawableIds' 0x08,
         * yet DrawableIds tops out at 0x7F0800B9, far below 0x7F090001. The 16-bit entry field
         * cannot carry into the type byte until a group passes 65535 entries.
         */
        @IdRes
        public static final int a = 2131296257;
        /**
         * Any int between 0x7F090001 and 0x7F09007E belongs to this group and maps back to a name
         * by position. For example, 0x7F090010 is position 16, which is p (2131296272).
         */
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
         * A is position 27, value 2131296283 (0x7F09001B).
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
        /**
         * Z is position 52, value 2131296308 (0x7F090034), the last single-letter ID.
         */
        @IdRes
        public static final int Z = 2131296308;
        /**
         * aa is position 53, value 2131296309 (0x7F090035).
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
        /**
         * az is 78, value 2131296334 (0x7F09004E).
         */
        @IdRes
        public static final int az = 2131296334;
        /**
         * aA is 79, value 2131296335 (0x7F09004F).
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
        /**
         * aZ is 104, value 2131296360 (0x7F090068).
         */
        @IdRes
        public static final int aZ = 2131296360;
        /**
         * ba is 105, value 2131296361 (0x7F090069).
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
        /**
         * bu is 52 + 52 + 21 = 125, value 2131296381 (0x7F09007D).
         */
        @IdRes
        public static final int bu = 2131296381;
        /**
         * bv is position 126 (0x7E) and the last ID. A bw, if added, would be 2131296383
         * (0x7F09007F).
         */
        @IdRes
        public static final int bv = 2131296382;
    }

    /**
     * Layout IDs have type byte 0x04. There are 469 entries, named a through ia, with values
     * 0x7F040001 to 0x7F0401D5. The annotation is written fully qualified as
     * android.support.annotation.AttrRes. The imports at the top cover only the other six annotation
     * types, so a new field here needs either the same qualified form or an added import.
     */
    public static final class LayoutIds {
        /**
         * a = 0x7F040000 (2130968576) + 1 = 2130968577. Type byte 0x04 is the lowest in the
         * holder, so these are its smallest values, yet the group is declared fourth. The groups
         * are declared in type-byte order 0x06, 0x08, 0x09, 0x04, 0x0D, 0x0C, 0x15, 0x05, which
         * does not follow numeric order, so nothing should rely on declaration order.
         */
        @android.support.annotation.AttrRes
        public static final int a = 2130968577;
        @android.support.annotation.AttrRes
        public static final int b = 2130968578;
        @android.support.annotation.AttrRes
        public static final int c = 2130968579;
        @android.support.annotation.AttrRes
        public static final int d = 2130968580;
        @android.support.annotation.AttrRes
        public static final int e = 2130968581;
        @android.support.annotation.AttrRes
        public static final int f = 2130968582;
        @android.support.annotation.AttrRes
        public static final int g = 2130968583;
        @android.support.annotation.AttrRes
        public static final int h = 2130968584;
        @android.support.annotation.AttrRes
        public static final int i = 2130968585;
        @android.support.annotation.AttrRes
        public static final int j = 2130968586;
        @android.support.annotation.AttrRes
        public static final int k = 2130968587;
        @android.support.annotation.AttrRes
        public static final int l = 2130968588;
        @android.support.annotation.AttrRes
        public static final int m = 2130968589;
        @android.support.annotation.AttrRes
        public static final int n = 2130968590;
        @android.support.annotation.AttrRes
        public static final int o = 2130968591;
        @android.support.annotation.AttrRes
        public static final int p = 2130968592;
        @android.support.annotation.AttrRes
        public static final int q = 2130968593;
        @android.support.annotation.AttrRes
        public static final int r = 2130968594;
        @android.support.annotation.AttrRes
        public static final int s = 2130968595;
        @android.support.annotation.AttrRes
        public static final int t = 2130968596;
        @android.support.annotation.AttrRes
        public static final int u = 2130968597;
        @android.support.annotation.AttrRes
        public static final int v = 2130968598;
        @android.support.annotation.AttrRes
        public static final int w = 2130968599;
        @android.support.annotation.AttrRes
        public static final int x = 2130968600;
        @android.support.annotation.AttrRes
        public static final int y = 2130968601;
        @android.support.annotation.AttrRes
        public static final int z = 2130968602;
        @android.support.annotation.AttrRes
        public static final int A = 2130968603;
        @android.support.annotation.AttrRes
        public static final int B = 2130968604;
        @android.support.annotation.AttrRes
        public static final int C = 2130968605;
        @android.support.annotation.AttrRes
        public static final int D = 2130968606;
        @android.support.annotation.AttrRes
        public static final int E = 2130968607;
        @android.support.annotation.AttrRes
        public static final int F = 2130968608;
        @android.support.annotation.AttrRes
        public static final int G = 2130968609;
        @android.support.annotation.AttrRes
        public static final int H = 2130968610;
        @android.support.annotation.AttrRes
        public static final int I = 2130968611;
        @android.support.annotation.AttrRes
        public static final int J = 2130968612;
        @android.support.annotation.AttrRes
        public static final int K = 2130968613;
        @android.support.annotation.AttrRes
        public static final int L = 2130968614;
        @android.support.annotation.AttrRes
        public static final int M = 2130968615;
        @android.support.annotation.AttrRes
        public static final int N = 2130968616;
        @android.support.annotation.AttrRes
        public static final int O = 2130968617;
        @android.support.annotation.AttrRes
        public static final int P = 2130968618;
        @android.support.annotation.AttrRes
        public static final int Q = 2130968619;
        @android.support.annotation.AttrRes
        public static final int R = 2130968620;
        @android.support.annotation.AttrRes
        public static final int S = 2130968621;
        @android.support.annotation.AttrRes
        public static final int T = 2130968622;
        @android.support.annotation.AttrRes
        public static final int U = 2130968623;
        @android.support.annotation.AttrRes
        public static final int V = 2130968624;
        @android.support.annotation.AttrRes
        public static final int W = 2130968625;
        @android.support.annotation.AttrRes
        public static final int X = 2130968626;
        @android.support.annotation.AttrRes
        public static final int Y = 2130968627;
        /**
         * Z is position 52, value 2130968628 (0x7F040034).
         */
        @android.support.annotation.AttrRes
        public static final int Z = 2130968628;
        /**
         * aa is position 53, value 2130968629 (0x7F040035).
         */
        @android.support.annotation.AttrRes
        public static final int aa = 2130968629;
        @android.support.annotation.AttrRes
        public static final int ab = 2130968630;
        @android.support.annotation.AttrRes
        public static final int ac = 2130968631;
        @android.support.annotation.AttrRes
        public static final int ad = 2130968632;
        @android.support.annotation.AttrRes
        public static final int ae = 2130968633;
        @android.support.annotation.AttrRes
        public static final int af = 2130968634;
        @android.support.annotation.AttrRes
        public static final int ag = 2130968635;
        @android.support.annotation.AttrRes
        public static final int ah = 2130968636;
        @android.support.annotation.AttrRes
        public static final int ai = 2130968637;
        @android.support.annotation.AttrRes
        public static final int aj = 2130968638;
        @android.support.annotation.AttrRes
        public static final int ak = 2130968639;
        @android.support.annotation.AttrRes
        public static final int al = 2130968640;
        @android.support.annotation.AttrRes
        public static final int am = 2130968641;
        @android.support.annotation.AttrRes
        public static final int an = 2130968642;
        @android.support.annotation.AttrRes
        public static final int ao = 2130968643;
        @android.support.annotation.AttrRes
        public static final int ap = 2130968644;
        @android.support.annotation.AttrRes
        public static final int aq = 2130968645;
        @android.support.annotation.AttrRes
        public static final int ar = 2130968646;
        @android.support.annotation.AttrRes
        public static final int as = 2130968647;
        @android.support.annotation.AttrRes
        public static final int at = 2130968648;
        @android.support.annotation.AttrRes
        public static final int au = 2130968649;
        @android.support.annotation.AttrRes
        public static final int av = 2130968650;
        @android.support.annotation.AttrRes
        public static final int aw = 2130968651;
        @android.support.annotation.AttrRes
        public static final int ax = 2130968652;
        @android.support.annotation.AttrRes
        public static final int ay = 2130968653;
        @android.support.annotation.AttrRes
        public static final int az = 2130968654;
        @android.support.annotation.AttrRes
        public static final int aA = 2130968655;
        @android.support.annotation.AttrRes
        public static final int aB = 2130968656;
        @android.support.annotation.AttrRes
        public static final int aC = 2130968657;
        @android.support.annotation.AttrRes
        public static final int aD = 2130968658;
        @android.support.annotation.AttrRes
        public static final int aE = 2130968659;
        @android.support.annotation.AttrRes
        public static final int aF = 2130968660;
        @android.support.annotation.AttrRes
        public static final int aG = 2130968661;
        @android.support.annotation.AttrRes
        public static final int aH = 2130968662;
        @android.support.annotation.AttrRes
        public static final int aI = 2130968663;
        @android.support.annotation.AttrRes
        public static final int aJ = 2130968664;
        @android.support.annotation.AttrRes
        public static final int aK = 2130968665;
        @android.support.annotation.AttrRes
        public static final int aL = 2130968666;
        @android.support.annotation.AttrRes
        public static final int aM = 2130968667;
        @android.support.annotation.AttrRes
        public static final int aN = 2130968668;
        @android.support.annotation.AttrRes
        public static final int aO = 2130968669;
        @android.support.annotation.AttrRes
        public static final int aP = 2130968670;
        @android.support.annotation.AttrRes
        public static final int aQ = 2130968671;
        @android.support.annotation.AttrRes
        public static final int aR = 2130968672;
        @android.support.annotation.AttrRes
        public static final int aS = 2130968673;
        @android.support.annotation.AttrRes
        public static final int aT = 2130968674;
        @android.support.annotation.AttrRes
        public static final int aU = 2130968675;
        @android.support.annotation.AttrRes
        public static final int aV = 2130968676;
        @android.support.annotation.AttrRes
        public static final int aW = 2130968677;
        @android.support.annotation.AttrRes
        public static final int aX = 2130968678;
        @android.support.annotation.AttrRes
        public static final int aY = 2130968679;
        /**
         * aZ is 104, value 2130968680 (0x7F040068).
         */
        @android.support.annotation.AttrRes
        public static final int aZ = 2130968680;
        /**
         * ba is 105, value 2130968681 (0x7F040069).
         */
        @android.support.annotation.AttrRes
        public static final int ba = 2130968681;
        @android.support.annotation.AttrRes
        public static final int bb = 2130968682;
        @android.support.annotation.AttrRes
        public static final int bc = 2130968683;
        @android.support.annotation.AttrRes
        public static final int bd = 2130968684;
        @android.support.annotation.AttrRes
        public static final int be = 2130968685;
        @android.support.annotation.AttrRes
        public static final int bf = 2130968686;
        @android.support.annotation.AttrRes
        public static final int bg = 2130968687;
        @android.support.annotation.AttrRes
        public static final int bh = 2130968688;
        @android.support.annotation.AttrRes
        public static final int bi = 2130968689;
        @android.support.annotation.AttrRes
        public static final int bj = 2130968690;
        @android.support.annotation.AttrRes
        public static final int bk = 2130968691;
        @android.support.annotation.AttrRes
        public static final int bl = 2130968692;
        @android.support.annotation.AttrRes
        public static final int bm = 2130968693;
        @android.support.annotation.AttrRes
        public static final int bn = 2130968694;
        @android.support.annotation.AttrRes
        public static final int bo = 2130968695;
        @android.support.annotation.AttrRes
        public static final int bp = 2130968696;
        @android.support.annotation.AttrRes
        public static final int bq = 2130968697;
        @android.support.annotation.AttrRes
        public static final int br = 2130968698;
        @android.support.annotation.AttrRes
        public static final int bs = 2130968699;
        @android.support.annotation.AttrRes
        public static final int bt = 2130968700;
        @android.support.annotation.AttrRes
        public static final int bu = 2130968701;
        @android.support.annotation.AttrRes
        public static final int bv = 2130968702;
        @android.support.annotation.AttrRes
        public static final int bw = 2130968703;
        @android.support.annotation.AttrRes
        public static final int bx = 2130968704;
        @android.support.annotation.AttrRes
        public static final int by = 2130968705;
        @android.support.annotation.AttrRes
        public static final int bz = 2130968706;
        @android.support.annotation.AttrRes
        public static final int bA = 2130968707;
        @android.support.annotation.AttrRes
        public static final int bB = 2130968708;
        @android.support.annotation.AttrRes
        public static final int bC = 2130968709;
        @android.support.annotation.AttrRes
        public static final int bD = 2130968710;
        @android.support.annotation.AttrRes
        public static final int bE = 2130968711;
        @android.support.annotation.AttrRes
        public static final int bF = 2130968712;
        @android.support.annotation.AttrRes
        public static final int bG = 2130968713;
        @android.support.annotation.AttrRes
        public static final int bH = 2130968714;
        @android.support.annotation.AttrRes
        public static final int bI = 2130968715;
        @android.support.annotation.AttrRes
        public static final int bJ = 2130968716;
        @android.support.annotation.AttrRes
        public static final int bK = 2130968717;
        @android.support.annotation.AttrRes
        public static final int bL = 2130968718;
        @android.support.annotation.AttrRes
        public static final int bM = 2130968719;
        @android.support.annotation.AttrRes
        public static final int bN = 2130968720;
        @android.support.annotation.AttrRes
        public static final int bO = 2130968721;
        @android.support.annotation.AttrRes
        public static final int bP = 2130968722;
        @android.support.annotation.AttrRes
        public static final int bQ = 2130968723;
        @android.support.annotation.AttrRes
        public static final int bR = 2130968724;
        @android.support.annotation.AttrRes
        public static final int bS = 2130968725;
        @android.support.annotation.AttrRes
        public static final int bT = 2130968726;
        @android.support.annotation.AttrRes
        public static final int bU = 2130968727;
        @android.support.annotation.AttrRes
        public static final int bV = 2130968728;
        @android.support.annotation.AttrRes
        public static final int bW = 2130968729;
        @android.support.annotation.AttrRes
        public static final int bX = 2130968730;
        @android.support.annotation.AttrRes
        public static final int bY = 2130968731;
        /**
         * bZ is 156, value 2130968732 (0x7F04009C).
         */
        @android.support.annotation.AttrRes
        public static final int bZ = 2130968732;
        /**
         * ca is 157, value 2130968733 (0x7F04009D).
         */
        @android.support.annotation.AttrRes
        public static final int ca = 2130968733;
        @android.support.annotation.AttrRes
        public static final int cb = 2130968734;
        @android.support.annotation.AttrRes
        public static final int cc = 2130968735;
        @android.support.annotation.AttrRes
        public static final int cd = 2130968736;
        @android.support.annotation.AttrRes
        public static final int ce = 2130968737;
        @android.support.annotation.AttrRes
        public static final int cf = 2130968738;
        @android.support.annotation.AttrRes
        public static final int cg = 2130968739;
        @android.support.annotation.AttrRes
        public static final int ch = 2130968740;
        @android.support.annotation.AttrRes
        public static final int ci = 2130968741;
        @android.support.annotation.AttrRes
        public static final int cj = 2130968742;
        @android.support.annotation.AttrRes
        public static final int ck = 2130968743;
        @android.support.annotation.AttrRes
        public static final int cl = 2130968744;
        @android.support.annotation.AttrRes
        public static final int cm = 2130968745;
        @android.support.annotation.AttrRes
        public static final int cn = 2130968746;
        @android.support.annotation.AttrRes
        public static final int co = 2130968747;
        @android.support.annotation.AttrRes
        public static final int cp = 2130968748;
        @android.support.annotation.AttrRes
        public static final int cq = 2130968749;
        @android.support.annotation.AttrRes
        public static final int cr = 2130968750;
        @android.support.annotation.AttrRes
        public static final int cs = 2130968751;
        @android.support.annotation.AttrRes
        public static final int ct = 2130968752;
        @android.support.annotation.AttrRes
        public static final int cu = 2130968753;
        @android.support.annotation.AttrRes
        public static final int cv = 2130968754;
        @android.support.annotation.AttrRes
        public static final int cw = 2130968755;
        @android.support.annotation.AttrRes
        public static final int cx = 2130968756;
        @android.support.annotation.AttrRes
        public static final int cy = 2130968757;
        @android.support.annotation.AttrRes
        public static final int cz = 2130968758;
        @android.support.annotation.AttrRes
        public static final int cA = 2130968759;
        @android.support.annotation.AttrRes
        public static final int cB = 2130968760;
        @android.support.annotation.AttrRes
        public static final int cC = 2130968761;
        @android.support.annotation.AttrRes
        public static final int cD = 2130968762;
        @android.support.annotation.AttrRes
        public static final int cE = 2130968763;
        @android.support.annotation.AttrRes
        public static final int cF = 2130968764;
        @android.support.annotation.AttrRes
        public static final int cG = 2130968765;
        @android.support.annotation.AttrRes
        public static final int cH = 2130968766;
        @android.support.annotation.AttrRes
        public static final int cI = 2130968767;
        @android.support.annotation.AttrRes
        public static final int cJ = 2130968768;
        @android.support.annotation.AttrRes
        public static final int cK = 2130968769;
        @android.support.annotation.AttrRes
        public static final int cL = 2130968770;
        @android.support.annotation.AttrRes
        public static final int cM = 2130968771;
        @android.support.annotation.AttrRes
        public static final int cN = 2130968772;
        @android.support.annotation.AttrRes
        public static final int cO = 2130968773;
        @android.support.annotation.AttrRes
        public static final int cP = 2130968774;
        @android.support.annotation.AttrRes
        public static final int cQ = 2130968775;
        @android.support.annotation.AttrRes
        public static final int cR = 2130968776;
        @android.support.annotation.AttrRes
        public static final int cS = 2130968777;
        @android.support.annotation.AttrRes
        public static final int cT = 2130968778;
        @android.support.annotation.AttrRes
        public static final int cU = 2130968779;
        @android.support.annotation.AttrRes
        public static final int cV = 2130968780;
        @android.support.annotation.AttrRes
        public static final int cW = 2130968781;
        @android.support.annotation.AttrRes
        public static final int cX = 2130968782;
        @android.support.annotation.AttrRes
        public static final int cY = 2130968783;
        /**
         * cZ is 208, value 2130968784 (0x7F0400D0).
         */
        @android.support.annotation.AttrRes
        public static final int cZ = 2130968784;
        /**
         * da opens block k = 3 at 52 + 156 + 1 = 209, value 2130968785 (0x7F0400D1).
         */
        @android.support.annotation.AttrRes
        public static final int da = 2130968785;
        @android.support.annotation.AttrRes
        public static final int db = 2130968786;
        @android.support.annotation.AttrRes
        public static final int dc = 2130968787;
        @android.support.annotation.AttrRes
        public static final int dd = 2130968788;
        @android.support.annotation.AttrRes
        public static final int de = 2130968789;
        @android.support.annotation.AttrRes
        public static final int df = 2130968790;
        @android.support.annotation.AttrRes
        public static final int dg = 2130968791;
        @android.support.annotation.AttrRes
        public static final int dh = 2130968792;
        @android.support.annotation.AttrRes
        public static final int di = 2130968793;
        @android.support.annotation.AttrRes
        public static final int dj = 2130968794;
        @android.support.annotation.AttrRes
        public static final int dk = 2130968795;
        @android.support.annotation.AttrRes
        public static final int dl = 2130968796;
        @android.support.annotation.AttrRes
        public static final int dm = 2130968797;
        /**
         * dn is 52 + 156 + 14 = 222, value 2130968798 (0x7F0400DE).
         */
        @android.support.annotation.AttrRes
        public static final int dn = 2130968798;
        /**
         * This field takes position 223, value 2130968799 (0x7F0400DF), exactly the slot between
         * dn and dp, so the run stays gap-free. The inverse rule maps 223 to d followed by o,
         * which is a Java keyword and cannot name a field. Any code that derives names from
         * positions has to treat this slot apart from the others.
         */
        @android.support.annotation.AttrRes
        public static final int doEntry = 2130968799;
        /**
         * dp is 224, value 2130968800 (0x7F0400E0). The plain two-letter names resume here, and
         * positions still follow 52 + 52 × k + s.
         */
        @android.support.annotation.AttrRes
        public static final int dp = 2130968800;
        @android.support.annotation.AttrRes
        public static final int dq = 2130968801;
        @android.support.annotation.AttrRes
        public static final int dr = 2130968802;
        @android.support.annotation.AttrRes
        public static final int ds = 2130968803;
        @android.support.annotation.AttrRes
        public static final int dt = 2130968804;
        @android.support.annotation.AttrRes
        public static final int du = 2130968805;
        @android.support.annotation.AttrRes
        public static final int dv = 2130968806;
        @android.support.annotation.AttrRes
        public static final int dw = 2130968807;
        @android.support.annotation.AttrRes
        public static final int dx = 2130968808;
        @android.support.annotation.AttrRes
        public static final int dy = 2130968809;
        @android.support.annotation.AttrRes
        public static final int dz = 2130968810;
        @android.support.annotation.AttrRes
        public static final int dA = 2130968811;
        @android.support.annotation.AttrRes
        public static final int dB = 2130968812;
        @android.support.annotation.AttrRes
        public static final int dC = 2130968813;
        @android.support.annotation.AttrRes
        public static final int dD = 2130968814;
        @android.support.annotation.AttrRes
        public static final int dE = 2130968815;
        @android.support.annotation.AttrRes
        public static final int dF = 2130968816;
        @android.support.annotation.AttrRes
        public static final int dG = 2130968817;
        @android.support.annotation.AttrRes
        public static final int dH = 2130968818;
        @android.support.annotation.AttrRes
        public static final int dI = 2130968819;
        @android.support.annotation.AttrRes
        public static final int dJ = 2130968820;
        @android.support.annotation.AttrRes
        public static final int dK = 2130968821;
        @android.support.annotation.AttrRes
        public static final int dL = 2130968822;
        @android.support.annotation.AttrRes
        public static final int dM = 2130968823;
        @android.support.annotation.AttrRes
        public static final int dN = 2130968824;
        @android.support.annotation.AttrRes
        public static final int dO = 2130968825;
        @android.support.annotation.AttrRes
        public static final int dP = 2130968826;
        @android.support.annotation.AttrRes
        public static final int dQ = 2130968827;
        @android.support.annotation.AttrRes
        public static final int dR = 2130968828;
        @android.support.annotation.AttrRes
        public static final int dS = 2130968829;
        @android.support.annotation.AttrRes
        public static final int dT = 2130968830;
        /**
         * dU is 52 + 156 + 47 = 255, value 2130968831 (0x7F0400FF). It is the last entry whose
         * index fits in one byte.
         */
        @android.support.annotation.AttrRes
        public static final int dU = 2130968831;
        /**
         * dV is 256 (0x0100), value 2130968832 (0x7F040100). Here the entry index first spills
         * into its second byte. The type byte stays 0x04, because the entry field is 16 bits wide.
         */
        @android.support.annotation.AttrRes
        public static final int dV = 2130968832;
        @android.support.annotation.AttrRes
        public static final int dW = 2130968833;
        @android.support.annotation.AttrRes
        public static final int dX = 2130968834;
        @android.support.annotation.AttrRes
        public static final int dY = 2130968835;
        /**
         * dZ is 260, value 2130968836 (0x7F040104).
         */
        @android.support.annotation.AttrRes
        public static final int dZ = 2130968836;
        /**
         * ea is 261, value 2130968837 (0x7F040105).
         */
        @android.support.annotation.AttrRes
        public static final int ea = 2130968837;
        @android.support.annotation.AttrRes
        public static final int eb = 2130968838;
        @android.support.annotation.AttrRes
        public static final int ec = 2130968839;
        @android.support.annotation.AttrRes
        public static final int ed = 2130968840;
        @android.support.annotation.AttrRes
        public static final int ee = 2130968841;
        @android.support.annotation.AttrRes
        public static final int ef = 2130968842;
        @android.support.annotation.AttrRes
        public static final int eg = 2130968843;
        @android.support.annotation.AttrRes
        public static final int eh = 2130968844;
        @android.support.annotation.AttrRes
        public static final int ei = 2130968845;
        @android.support.annotation.AttrRes
        public static final int ej = 2130968846;
        @android.support.annotation.AttrRes
        public static final int ek = 2130968847;
        @android.support.annotation.AttrRes
        public static final int el = 2130968848;
        @android.support.annotation.AttrRes
        public static final int em = 2130968849;
        @android.support.annotation.AttrRes
        public static final int en = 2130968850;
        @android.support.annotation.AttrRes
        public static final int eo = 2130968851;
        @android.support.annotation.AttrRes
        public static final int ep = 2130968852;
        @android.support.annotation.AttrRes
        public static final int eq = 2130968853;
        @android.support.annotation.AttrRes
        public static final int er = 2130968854;
        @android.support.annotation.AttrRes
        public static final int es = 2130968855;
        @android.support.annotation.AttrRes
        public static final int et = 2130968856;
        @android.support.annotation.AttrRes
        public static final int eu = 2130968857;
        @android.support.annotation.AttrRes
        public static final int ev = 2130968858;
        @android.support.annotation.AttrRes
        public static final int ew = 2130968859;
        @android.support.annotation.AttrRes
        public static final int ex = 2130968860;
        @android.support.annotation.AttrRes
        public static final int ey = 2130968861;
        @android.support.annotation.AttrRes
        public static final int ez = 2130968862;
        @android.support.annotation.AttrRes
        public static final int eA = 2130968863;
        @android.support.annotation.AttrRes
        public static final int eB = 2130968864;
        @android.support.annotation.AttrRes
        public static final int eC = 2130968865;
        @android.support.annotation.AttrRes
        public static final int eD = 2130968866;
        @android.support.annotation.AttrRes
        public static final int eE = 2130968867;
        @android.support.annotation.AttrRes
        public static final int eF = 2130968868;
        @android.support.annotation.AttrRes
        public static final int eG = 2130968869;
        @android.support.annotation.AttrRes
        public static final int eH = 2130968870;
        @android.support.annotation.AttrRes
        public static final int eI = 2130968871;
        @android.support.annotation.AttrRes
        public static final int eJ = 2130968872;
        @android.support.annotation.AttrRes
        public static final int eK = 2130968873;
        @android.support.annotation.AttrRes
        public static final int eL = 2130968874;
        @android.support.annotation.AttrRes
        public static final int eM = 2130968875;
        @android.support.annotation.AttrRes
        public static final int eN = 2130968876;
        @android.support.annotation.AttrRes
        public static final int eO = 2130968877;
        @android.support.annotation.AttrRes
        public static final int eP = 2130968878;
        @android.support.annotation.AttrRes
        public static final int eQ = 2130968879;
        @android.support.annotation.AttrRes
        public static final int eR = 2130968880;
        @android.support.annotation.AttrRes
        public static final int eS = 2130968881;
        @android.support.annotation.AttrRes
        public static final int eT = 2130968882;
        @android.support.annotation.AttrRes
        public static final int eU = 2130968883;
        @android.support.annotation.AttrRes
        public static final int eV = 2130968884;
        @android.support.annotation.AttrRes
        public static final int eW = 2130968885;
        @android.support.annotation.AttrRes
        public static final int eX = 2130968886;
        @android.support.annotation.AttrRes
        public static final int eY = 2130968887;
        /**
         * eZ is 312, value 2130968888 (0x7F040138).
         */
        @android.support.annotation.AttrRes
        public static final int eZ = 2130968888;
        /**
         * fa is 313, value 2130968889 (0x7F040139).
         */
        @android.support.annotation.AttrRes
        public static final int fa = 2130968889;
        @android.support.annotation.AttrRes
        public static final int fb = 2130968890;
        @android.support.annotation.AttrRes
        public static final int fc = 2130968891;
        @android.support.annotation.AttrRes
        public static final int fd = 2130968892;
        @android.support.annotation.AttrRes
        public static final int fe = 2130968893;
        @android.support.annotation.AttrRes
        public static final int ff = 2130968894;
        @android.support.annotation.AttrRes
        public static final int fg = 2130968895;
        @android.support.annotation.AttrRes
        public static final int fh = 2130968896;
        @android.support.annotation.AttrRes
        public static final int fi = 2130968897;
        @android.support.annotation.AttrRes
        public static final int fj = 2130968898;
        @android.support.annotation.AttrRes
        public static final int fk = 2130968899;
        @android.support.annotation.AttrRes
        public static final int fl = 2130968900;
        @android.support.annotation.AttrRes
        public static final int fm = 2130968901;
        @android.support.annotation.AttrRes
        public static final int fn = 2130968902;
        @android.support.annotation.AttrRes
        public static final int fo = 2130968903;
        @android.support.annotation.AttrRes
        public static final int fp = 2130968904;
        @android.support.annotation.AttrRes
        public static final int fq = 2130968905;
        @android.support.annotation.AttrRes
        public static final int fr = 2130968906;
        @android.support.annotation.AttrRes
        public static final int fs = 2130968907;
        @android.support.annotation.AttrRes
        public static final int ft = 2130968908;
        @android.support.annotation.AttrRes
        public static final int fu = 2130968909;
        @android.support.annotation.AttrRes
        public static final int fv = 2130968910;
        @android.support.annotation.AttrRes
        public static final int fw = 2130968911;
        @android.support.annotation.AttrRes
        public static final int fx = 2130968912;
        @android.support.annotation.AttrRes
        public static final int fy = 2130968913;
        @android.support.annotation.AttrRes
        public static final int fz = 2130968914;
        @android.support.annotation.AttrRes
        public static final int fA = 2130968915;
        @android.support.annotation.AttrRes
        public static final int fB = 2130968916;
        @android.support.annotation.AttrRes
        public static final int fC = 2130968917;
        @android.support.annotation.AttrRes
        public static final int fD = 2130968918;
        @android.support.annotation.AttrRes
        public static final int fE = 2130968919;
        @android.support.annotation.AttrRes
        public static final int fF = 2130968920;
        @android.support.annotation.AttrRes
        public static final int fG = 2130968921;
        @android.support.annotation.AttrRes
        public static final int fH = 2130968922;
        @android.support.annotation.AttrRes
        public static final int fI = 2130968923;
        @android.support.annotation.AttrRes
        public static final int fJ = 2130968924;
        @android.support.annotation.AttrRes
        public static final int fK = 2130968925;
        @android.support.annotation.AttrRes
        public static final int fL = 2130968926;
        @android.support.annotation.AttrRes
        public static final int fM = 2130968927;
        @android.support.annotation.AttrRes
        public static final int fN = 2130968928;
        @android.support.annotation.AttrRes
        public static final int fO = 2130968929;
        @android.support.annotation.AttrRes
        public static final int fP = 2130968930;
        @android.support.annotation.AttrRes
        public static final int fQ = 2130968931;
        @android.support.annotation.AttrRes
        public static final int fR = 2130968932;
        @android.support.annotation.AttrRes
        public static final int fS = 2130968933;
        @android.support.annotation.AttrRes
        public static final int fT = 2130968934;
        @android.support.annotation.AttrRes
        public static final int fU = 2130968935;
        @android.support.annotation.AttrRes
        public static final int fV = 2130968936;
        @android.support.annotation.AttrRes
        public static final int fW = 2130968937;
        @android.support.annotation.AttrRes
        public static final int fX = 2130968938;
        @android.support.annotation.AttrRes
        public static final int fY = 2130968939;
        /**
         * fZ is 364, value 2130968940 (0x7F04016C).
         */
        @android.support.annotation.AttrRes
        public static final int fZ = 2130968940;
        /**
         * ga is 365, value 2130968941 (0x7F04016D).
         */
        @android.support.annotation.AttrRes
        public static final int ga = 2130968941;
        @android.support.annotation.AttrRes
        public static final int gb = 2130968942;
        @android.support.annotation.AttrRes
        public static final int gc = 2130968943;
        @android.support.annotation.AttrRes
        public static final int gd = 2130968944;
        @android.support.annotation.AttrRes
        public static final int ge = 2130968945;
        @android.support.annotation.AttrRes
        public static final int gf = 2130968946;
        @android.support.annotation.AttrRes
        public static final int gg = 2130968947;
        @android.support.annotation.AttrRes
        public static final int gh = 2130968948;
        @android.support.annotation.AttrRes
        public static final int gi = 2130968949;
        @android.support.annotation.AttrRes
        public static final int gj = 2130968950;
        @android.support.annotation.AttrRes
        public static final int gk = 2130968951;
        @android.support.annotation.AttrRes
        public static final int gl = 2130968952;
        @android.support.annotation.AttrRes
        public static final int gm = 2130968953;
        @android.support.annotation.AttrRes
        public static final int gn = 2130968954;
        @android.support.annotation.AttrRes
        public static final int go = 2130968955;
        @android.support.annotation.AttrRes
        public static final int gp = 2130968956;
        @android.support.annotation.AttrRes
        public static final int gq = 2130968957;
        @android.support.annotation.AttrRes
        public static final int gr = 2130968958;
        @android.support.annotation.AttrRes
        public static final int gs = 2130968959;
        @android.support.annotation.AttrRes
        public static final int gt = 2130968960;
        @android.support.annotation.AttrRes
        public static final int gu = 2130968961;
        @android.support.annotation.AttrRes
        public static final int gv = 2130968962;
        @android.support.annotation.AttrRes
        public static final int gw = 2130968963;
        @android.support.annotation.AttrRes
        public static final int gx = 2130968964;
        @android.support.annotation.AttrRes
        public static final int gy = 2130968965;
        @android.support.annotation.AttrRes
        public static final int gz = 2130968966;
        @android.support.annotation.AttrRes
        public static final int gA = 2130968967;
        @android.support.annotation.AttrRes
        public static final int gB = 2130968968;
        @android.support.annotation.AttrRes
        public static final int gC = 2130968969;
        @android.support.annotation.AttrRes
        public static final int gD = 2130968970;
        @android.support.annotation.AttrRes
        public static final int gE = 2130968971;
        @android.support.annotation.AttrRes
        public static final int gF = 2130968972;
        @android.support.annotation.AttrRes
        public static final int gG = 2130968973;
        @android.support.annotation.AttrRes
        public static final int gH = 2130968974;
        @android.support.annotation.AttrRes
        public static final int gI = 2130968975;
        @android.support.annotation.AttrRes
        public static final int gJ = 2130968976;
        @android.support.annotation.AttrRes
        public static final int gK = 2130968977;
        @android.support.annotation.AttrRes
        public static final int gL = 2130968978;
        @android.support.annotation.AttrRes
        public static final int gM = 2130968979;
        @android.support.annotation.AttrRes
        public static final int gN = 2130968980;
        @android.support.annotation.AttrRes
        public static final int gO = 2130968981;
        @android.support.annotation.AttrRes
        public static final int gP = 2130968982;
        @android.support.annotation.AttrRes
        public static final int gQ = 2130968983;
        @android.support.annotation.AttrRes
        public static final int gR = 2130968984;
        @android.support.annotation.AttrRes
        public static final int gS = 2130968985;
        @android.support.annotation.AttrRes
        public static final int gT = 2130968986;
        @android.support.annotation.AttrRes
        public static final int gU = 2130968987;
        @android.support.annotation.AttrRes
        public static final int gV = 2130968988;
        @android.support.annotation.AttrRes
        public static final int gW = 2130968989;
        @android.support.annotation.AttrRes
        public static final int gX = 2130968990;
        @android.support.annotation.AttrRes
        public static final int gY = 2130968991;
        /**
         * gZ is 416, value 2130968992 (0x7F0401A0).
         */
        @android.support.annotation.AttrRes
        public static final int gZ = 2130968992;
        /**
         * ha is 417, value 2130968993 (0x7F0401A1).
         */
        @android.support.annotation.AttrRes
        public static final int ha = 2130968993;
        @android.support.annotation.AttrRes
        public static final int hb = 2130968994;
        @android.support.annotation.AttrRes
        public static final int hc = 2130968995;
        @android.support.annotation.AttrRes
        public static final int hd = 2130968996;
        @android.support.annotation.AttrRes
        public static final int he = 2130968997;
        @android.support.annotation.AttrRes
        public static final int hf = 2130968998;
        @android.support.annotation.AttrRes
        public static final int hg = 2130968999;
        @android.support.annotation.AttrRes
        public static final int hh = 2130969000;
        @android.support.annotation.AttrRes
        public static final int hi = 2130969001;
        @android.support.annotation.AttrRes
        public static final int hj = 2130969002;
        @android.support.annotation.AttrRes
        public static final int hk = 2130969003;
        @android.support.annotation.AttrRes
        public static final int hl = 2130969004;
        @android.support.annotation.AttrRes
        public static final int hm = 2130969005;
        @android.support.annotation.AttrRes
        public static final int hn = 2130969006;
        @android.support.annotation.AttrRes
        public static final int ho = 2130969007;
        @android.support.annotation.AttrRes
        public static final int hp = 2130969008;
        @android.support.annotation.AttrRes
        public static final int hq = 2130969009;
        @android.support.annotation.AttrRes
        public static final int hr = 2130969010;
        @android.support.annotation.AttrRes
        public static final int hs = 2130969011;
        @android.support.annotation.AttrRes
        public static final int ht = 2130969012;
        @android.support.annotation.AttrRes
        public static final int hu = 2130969013;
        @android.support.annotation.AttrRes
        public static final int hv = 2130969014;
        @android.support.annotation.AttrRes
        public static final int hw = 2130969015;
        @android.support.annotation.AttrRes
        public static final int hx = 2130969016;
        @android.support.annotation.AttrRes
        public static final int hy = 2130969017;
        @android.support.annotation.AttrRes
        public static final int hz = 2130969018;
        @android.support.annotation.AttrRes
        public static final int hA = 2130969019;
        @android.support.annotation.AttrRes
        public static final int hB = 2130969020;
        @android.support.annotation.AttrRes
        public static final int hC = 2130969021;
        @android.support.annotation.AttrRes
        public static final int hD = 2130969022;
        @android.support.annotation.AttrRes
        public static final int hE = 2130969023;
        @android.support.annotation.AttrRes
        public static final int hF = 2130969024;
        @android.support.annotation.AttrRes
        public static final int hG = 2130969025;
        @android.support.annotation.AttrRes
        public static final int hH = 2130969026;
        @android.support.annotation.AttrRes
        public static final int hI = 2130969027;
        @android.support.annotation.AttrRes
        public static final int hJ = 2130969028;
        @android.support.annotation.AttrRes
        public static final int hK = 2130969029;
        @android.support.annotation.AttrRes
        public static final int hL = 2130969030;
        @android.support.annotation.AttrRes
        public static final int hM = 2130969031;
        @android.support.annotation.AttrRes
        public static final int hN = 2130969032;
        @android.support.annotation.AttrRes
        public static final int hO = 2130969033;
        @android.support.annotation.AttrRes
        public static final int hP = 2130969034;
        @android.support.annotation.AttrRes
        public static final int hQ = 2130969035;
        @android.support.annotation.AttrRes
        public static final int hR = 2130969036;
        @android.support.annotation.AttrRes
        public static final int hS = 2130969037;
        @android.support.annotation.AttrRes
        public static final int hT = 2130969038;
        @android.support.annotation.AttrRes
        public static final int hU = 2130969039;
        @android.support.annotation.AttrRes
        public static final int hV = 2130969040;
        @android.support.annotation.AttrRes
        public static final int hW = 2130969041;
        @android.support.annotation.AttrRes
        public static final int hX = 2130969042;
        @android.support.annotation.AttrRes
        public static final int hY = 2130969043;
        /**
         * hZ is 468 = 52 × 9, value 2130969044 (0x7F0401D4), the last field of the h-block.
         */
        @android.support.annotation.AttrRes
        public static final int hZ = 2130969044;
        /**
         * ia is 52 + 52 × 8 + 1 = 469. Inverse check: (469 − 53) / 52 = 8 gives i, with remainder
         * 0, so s = 1 gives a. An appended ib would be 2130969046 (0x7F0401D6), still far under
         * XmlIds' first value 0x7F050001 even though the two type bytes are adjacent.
         */
        @android.support.annotation.AttrRes
        public static final int ia = 2130969045;
    }

    public static final class MenuIds {
        /**
         * a = 0x7F0D0000 (2131558400) + 1. This group is declared before StringIds even though its
         * type byte 0x0D is one higher than StringIds' 0x0C.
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
        /**
         * h is position 8, value 2131558408 (0x7F0D0008). For single lowercase letters the low
         * half is the letter's alphabet index, so h, the eighth letter, ends in 0x08 and j ends in
         * 0x0A.
         */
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
         * p is position 16 (0x10), value 2131558416. A seventeenth entry, q, would be 2131558417
         * (0x7F0D0011).
         */
        @IntegerRes
        public static final int p = 2131558416;
    }

    public static final class StringIds {
        /**
         * a = 0x7F0C0000 (2131492864) + 1.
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
        /**
         * z is 26, value 2131492890 (0x7F0C001A).
         */
        @LayoutRes
        public static final int z = 2131492890;
        /**
         * A is 27, value 2131492891 (0x7F0C001B).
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
         * aa is 53, value 2131492917 (0x7F0C0035).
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
         * ba is 105, value 2131492969 (0x7F0C0069).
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
        /**
         * bF: the second letter F is position 32, so 52 + 52 + 32 = 136 (0x88), value 2131493000.
         * Inverse: (136 − 53) = 83, 83 / 52 = 1 gives b, and 83 % 52 + 1 = 32 gives F. The round
         * decimal comes only from base plus position.
         */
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
        /**
         * bZ is 156, value 2131493020 (0x7F0C009C).
         */
        @LayoutRes
        public static final int bZ = 2131493020;
        /**
         * ca is 157, value 2131493021 (0x7F0C009D).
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
        /**
         * cZ is 208, value 2131493072 (0x7F0C00D0), the end of the c-block.
         */
        @LayoutRes
        public static final int cZ = 2131493072;
        /**
         * da is 209, value 2131493073 (0x7F0C00D1).
         */
        @LayoutRes
        public static final int da = 2131493073;
        /**
         * db is 210 (0xD2), the last entry. A dc would be 2131493075 (0x7F0C00D3).
         */
        @LayoutRes
        public static final int db = 2131493074;
    }

    /**
     * Holds 70 style-annotated IDs under type byte 0x15, the highest in the holder, from a =
     * 0x7F150001 (2132082689) to ar = 0x7F150046 (2132082758). Even these largest values stay
     * below Integer.MAX_VALUE (2147483647), because the shared top byte 0x7F keeps the sign bit
     * clear. Every constant in the holder is therefore a positive int.
     */
    public static final class StyleIds {
        /**
         * a = 0x7F150000 (2132082688) + 1.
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
         * A is 27, value 2132082715 (0x7F15001B).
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
        /**
         * Z is 52, value 2132082740 (0x7F150034).
         */
        @StyleRes
        public static final int Z = 2132082740;
        /**
         * aa is 53, value 2132082741 (0x7F150035).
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
        /**
         * al is 52 + 12 = 64, value 2132082752 (0x7F150040).
         */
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
        /**
         * ar is 52 + 18 = 70 (0x46), the last style. An appended entry, as, would be 2132082759
         * (0x7F150047).
         */
        @StyleRes
        public static final int ar = 2132082758;
    }

    /**
     * XML IDs have type byte 0x05. There are five entries, a through e, with values 0x7F050001 to
     * 0x7F050005. As in LayoutIds, the annotation is written fully qualified, as
     * android.support.annotation.BoolRes, because it is not among the imports.
     */
    public static final class XmlIds {
        /**
         * a = 0x7F050000 (2131034112) + 1 = 2131034113.
         */
        @android.support.annotation.BoolRes
        public static final int a = 2131034113;
        @android.support.annotation.BoolRes
        public static final int b = 2131034114;
        /**
         * c is position 3, value 2131034115 (0x7F050003).
         */
        @android.support.annotation.BoolRes
        public static final int c = 2131034115;
        @android.support.annotation.BoolRes
        public static final int d = 2131034116;
        /**
         * e is position 5, value 2131034117, and an appended f would be 2131034118 (0x7F050006).
         * This is the holder's final field, but not its largest value: XmlIds has the
         * second-lowest type byte, and the maximum is StyleIds' ar.
         */
        @android.support.annotation.BoolRes
        public static final int e = 2131034117;
    }
}
