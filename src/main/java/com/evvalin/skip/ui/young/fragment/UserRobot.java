/*
 * Produces random robot opponents: a display name picked from a newline-separated constant, a
 * UserPk whose fraction is placed near a given value, and a UserPkRecord whose two counts are
 * drawn from ranges chosen by level. Every member is static and no mutable state is shared between
 * calls; the name list is re-split from the constant on each request. Apart from the name index,
 * every random number comes from one helper that draws an integer with both bounds included, and
 * every call site passes a minimum strictly below its maximum.
 */
package com.evvalin.skip.ui.young.fragment;

import com.evvalin.skip.ui.young.bean.UserPk;
import com.evvalin.skip.ui.young.bean.UserPkRecord;

import java.util.Random;

/**
 * Has no instance state, so callers use the static methods directly without creating an object.
 */
public class UserRobot {

    // Display names for robot opponents, one per line
    private static final String robots = "\u8fee\u2f69\u67cf\n" +
            "\u7eed\u2f26\u7433\n" +
            "\u4e1a\u5fb7\u4e1a\n" +
            "\u8292\u7434\u2f3c\n" +
            "\u697c\u8bbf\u6ce2\n" +
            "\u56fd\u9e3f\u2edc\n" +
            "\u5609\u745e\u5f69\n" +
            "\u6298\u5411\u9633\n" +
            "\u675f\u2edc\u73cd\n" +
            "\u4e19\u4e39\u2f2d\n" +
            "\u2f6f\u95ee\u51dd\n" +
            "\u677e\u73cd\u4e3d\n" +
            "\u6c5f\u6657\u73a5\n" +
            "\u83b1\u5343\u2f2d\n" +
            "\u8131\u2f29\u51dd\n" +
            "\u74ee\u53f8\u2fa0\n" +
            "\u9519\u8d24\u6dd1\n" +
            "\u4e4b\u5929\u7c41\n" +
            "\u4f9d\u6c38\u5143\n" +
            "\u51a0\u4e1d\u841d\n" +
            "\u5e38\u66fc\u5a49\n" +
            "\u5c24\u5609\u61ff\n" +
            "\u5723\u5343\u79cb\n" +
            "\u5317\u6e05\u4f73\n" +
            "\u5b34\u68a6\u6613\n" +
            "\u9976\u2f1c\u69d0\n" +
            "\u82cf\u535a\u5b9e\n" +
            "\u59ab\u6167\u4fca\n" +
            "\u5f18\u6dd1\u96c5\n" +
            "\u8463\u5c14\u69d0\n" +
            "\u6fef\u2ed3\u65ed\n" +
            "\u2f28\u82f1\u79c0\n" +
            "\u54b8\u7ea2\u8273\n" +
            "\u6b27\u6620\u8431\n" +
            "\u949e\u6e05\u534e\n" +
            "\u8521\u9a9e\u9a9e\n" +
            "\u7e41\u541b\u6d69\n" +
            "\u2edb\u6606\u9510\n" +
            "\u611a\u7476\u5c91\n" +
            "\u4fdf\u82b8\u82b8\n" +
            "\u620f\u6155\u60a6\n" +
            "\u6c57\u601d\u6db5\n" +
            "\u638c\u68a6\u69d0\n" +
            "\u6853\u5eb7\u6210\n" +
            "\u7da6\u78a7\u7433\n" +
            "\u575a\u9a70\u8f69\n" +
            "\u51fa\u6021\u5b81\n" +
            "\u90d1\u590f\u5bb9\n" +
            "\u859b\u667a\u521a\n" +
            "\u6ce5\u4e39\u70df\n" +
            "\u5efa\u65af\u65af\n" +
            "\u85e4\u6d69\u7136\n" +
            "\u7532\u5f18\u96c5\n" +
            "\u84df\u5b89\u5b89\n" +
            "\u6ce2\u6606\u7eac\n" +
            "\u8e49\u7432\u74c3\n" +
            "\u5de8\u598d\u548c\n" +
            "\u88f4\u5947\u2f42\n" +
            "\u543e\u656c\u66e6\n" +
            "\u7d22\u5343\u51dd\n" +
            "\u7ec3\u60a0\u5a49\n" +
            "\u9152\u76fc\u590f\n" +
            "\u8983\u5f18\u626c\n" +
            "\u90ed\u5947\u6b63\n" +
            "\u66fe\u2f3c\u2fb9\n" +
            "\u5176\u548c\u9882\n" +
            "\u539a\u79cb\u2f69\n" +
            "\u796d\u75f4\u67cf\n" +
            "\u8305\u9633\u66e6\n" +
            "\u5b93\u5b64\u4e39\n" +
            "\u59d4\u665f\u777f\n" +
            "\u826f\u2f54\u51e1\n" +
            "\u74a9\u5fb7\u2f54\n" +
            "\u6b67\u548c\u60a6\n" +
            "\u5bb0\u6674\u753b\n" +
            "\u5c06\u66dc\u2f09\n" +
            "\u5a01\u2f26\u83e1\n" +
            "\u901f\u4e50\u6210\n" +
            "\u8fde\u591c\u84c9\n" +
            "\u5321\u5e03\u4fac\n" +
            "\u94ae\u2f26\u8559\n" +
            "\u9891\u2fa0\u5b87\n" +
            "\u7f11\u8309\u8389\n" +
            "\u8d5b\u73c9\u7476\n" +
            "\u9547\u590f\u4e91\n" +
            "\u4e7e\u6797\u5e06\n" +
            "\u623f\u9e3f\u4e91\n" +
            "\u2f4c\u82e5\u7075\n" +
            "\u4f3c\u82f1\u535a\n" +
            "\u4f1f\u82b7\u73ca\n" +
            "\u59d3\u97f6\u4e3d\n" +
            "\u4ef2\u4e39\u5bd2\n" +
            "\u539f\u6653\u2f2d\n" +
            "\u8bb8\u6c9b\u5bb9\n" +
            "\u4ed9\u2f29\u2fac\n" +
            "\u544a\u2f26\u8431\n" +
            "\u7281\u7693\u8f69\n" +
            "\u7b26\u6eb6\u6eb6\n" +
            "\u5f20\u2ed8\u2f42\n" +
            "\u524d\u6606\u660e\n" +
            "\u78a7\u9e3f\u2f42\n" +
            "\u8c0f\u6b63\u8bda\n" +
            "\u4e1b\u845b\u83f2\n" +
            "\u8fb9\u6620\u9633\n" +
            "\u5de7\u4f73\u601d\n" +
            "\u5ffb\u6e05\u6656\n" +
            "\u7fe0\u7199\u661f\n" +
            "\u8def\u95ee\u854a\n" +
            "\u8584\u51dd\u4e1d\n" +
            "\u7eea\u5f66\u660c\n" +
            "\u4efb\u5f18\u4e1a\n" +
            "\u8c8a\u2fac\u2f75\n" +
            "\u5415\u6d69\u5b95\n" +
            "\u6cf7\u7eee\u70df\n" +
            "\u5149\u5a40\u5a1c\n" +
            "\u76c8\u82b7\u70df\n" +
            "\u7956\u5c14\u4e91\n" +
            "\u62db\u542c\u4e91\n" +
            "\u5915\u4ee4\u2f7b\n" +
            "\u7267\u4e50\u8bed\n" +
            "\u2ed9\u5189\u5189\n" +
            "\u8306\u4e91\u6de1\n" +
            "\u96f7\u2f26\u771f\n" +
            "\u5bff\u521d\u8776\n" +
            "\u6c88\u6db5\u6613\n" +
            "\u6c60\u50b2\u2f5f\n" +
            "\u6fee\u542c\u67ab\n" +
            "\u57ce\u5ffb\u7545\n" +
            "\u4e94\u2f42\u9759\n" +
            "\u2f72\u817e\u9038\n" +
            "\u5bbf\u59dd\u8273\n" +
            "\u85e9\u745c\u7136\n" +
            "\u8bd7\u9189\u5de7\n" +
            "\u591a\u8bd7\u53cc\n" +
            "\u8fc7\u5f6d\u8584\n" +
            "\u2eec\u68ee\u4e3d\n" +
            "\u585e\u2f69\u6885\n" +
            "\u5bb6\u4e91\u4ead\n" +
            "\u6d51\u591c\u6625\n" +
            "\u5835\u9753\u5f71\n" +
            "\u79d8\u5bd2\u4e91\n" +
            "\u65d7\u68a6\u534e\n" +
            "\u6155\u666f\u5e73\n" +
            "\u58a8\u5343\u4ea6\n" +
            "\u8346\u2f74\u7fa4\n" +
            "\u6f84\u9038\u4e91\n" +
            "\u9ece\u76fc\u4e39\n" +
            "\u8d6b\u5a49\u4eea\n" +
            "\u6f6d\u6c9b\u96ef\n" +
            "\u60e0\u5b89\u2ed8\n" +
            "\u5143\u8398\u8398\n" +
            "\u59dc\u8fd0\u9a8f\n" +
            "\u5b98\u7d2b\u4e91\n" +
            "\u9640\u6b63\u8c0a\n" +
            "\u5c48\u6668\u6fe1\n" +
            "\u5ef6\u829d\u82f1\n" +
            "\u671b\u4e3d\u5bb9\n" +
            "\u5e73\u6625\u8377\n" +
            "\u6297\u601d\u2fac\n" +
            "\u4f0d\u5609\u6b46\n" +
            "\u5076\u9e3f\u624d\n" +
            "\u8b07\u65b0\u7f8e\n" +
            "\u6bd3\u6db5\u884d\n" +
            "\u2ed4\u2fb9\u5349\n" +
            "\u84dd\u66fc\u5c9a\n" +
            "\u4f11\u5e7b\u6885\n" +
            "\u7109\u5357\u84c9\n" +
            "\u9773\u5e7c\u73ca\n" +
            "\u5b5f\u95f5\u2fac\n" +
            "\u65bd\u5b89\u5bb9\n" +
            "\u76f8\u2fa0\u541b\n" +
            "\u5e86\u76fc\u2fb9\n" +
            "\u6865\u548c\u6021\n" +
            "\u758f\u96c5\u61ff\n" +
            "\u725f\u2fbc\u8f69\n" +
            "\u6881\u82f1\u534e\n" +
            "\u2f9f\u5de7\u854a\n" +
            "\u676d\u590f\u2ed8\n" +
            "\u68ee\u5b89\u548c\n" +
            "\u52b3\u2f29\u840d\n" +
            "\u2f3d\u5ff5\u5ff5\n" +
            "\u536b\u51dd\u2fac\n" +
            "\u53f0\u2f26\u7f8e\n" +
            "\u5411\u5e7b\u5929\n" +
            "\u8425\u5ff5\u2f42\n" +
            "\u5e16\u4ee5\u677e\n" +
            "\u661f\u6684\u73b2\n" +
            "\u2fc5\u82ae\u5b89\n" +
            "\u5ebe\u6df3\u7f8e\n" +
            "\u4f58\u695a\u6d01\n" +
            "\u901a\u4e91\u5929\n" +
            "\u8fbe\u6668\u6b23\n" +
            "\u5c60\u7eff\u65cb\n" +
            "\u52c7\u6d77\u660c\n" +
            "\u4e95\u632f\u5f3a\n" +
            "\u96c0\u9189\u6613\n" +
            "\u52b1\u6674\u971e\n" +
            "\u7a3d\u7407\u82b3\n" +
            "\u6842\u66fc\u5b89\n" +
            "\u2f51\u6842\u534e\n" +
            "\u949f\u575a\u8bda\n" +
            "\u4e01\u2f75\u8431\n" +
            "\u7a7a\u2f42\u66dc\n" +
            "\u5f00\u51ef\u5b89\n" +
            "\u64cd\u9510\u2f74\n" +
            "\u90ce\u99a8\u5170\n" +
            "\u9093\u68e0\u534e\n" +
            "\u77bf\u8212\u626c\n" +
            "\u5218\u4ed9\u4eea\n" +
            "\u5174\u6606\u7693\n" +
            "\u848b\u4ea6\u6885\n" +
            "\u5085\u2fbc\u6717\n" +
            "\u664b\u667a\u6770\n" +
            "\u6027\u9ece\u660e\n" +
            "\u4e49\u6db5\u6620\n" +
            "\u2fa6\u68a6\u51e1\n" +
            "\u534e\u4ee3\u67d4\n" +
            "\u5b8b\u534e\u8363\n" +
            "\u6851\u83f2\u83f2\n" +
            "\u516d\u521d\u9633\n" +
            "\u80e1\u4ece\u51dd\n" +
            "\u65c5\u5f66\u6749\n" +
            "\u2f46\u5bc4\u7476\n" +
            "\u8662\u607a\u6b4c\n" +
            "\u5c3e\u6d77\u8363\n" +
            "\u9a86\u6613\u5bb9\n" +
            "\u2f11\u6e05\u99a8\n" +
            "\u8c0c\u2f69\u83b2\n" +
            "\u7ae5\u5999\u73cd\n" +
            "\u5b8f\u4e50\u60a6\n" +
            "\u6f06\u521d\u67d4\n" +
            "\u4ea5\u5999\u610f\n" +
            "\u6cf0\u8bbf\u66fc\n" +
            "\u59ec\u95ee\u590f\n" +
            "\u7ecd\u51ef\u65cb\n" +
            "\u4ef0\u541b\u660a\n" +
            "\u5c1a\u2f54\u51ac\n" +
            "\u4f8d\u9633\u98d9\n" +
            "\u9646\u5ff5\u857e\n" +
            "\u5de9\u6676\u6ee2\n" +
            "\u6c38\u5ff5\u5de7\n" +
            "\u7406\u51dd\u5b89\n" +
            "\u2ecb\u6d69\u2f53\n" +
            "\u7afa\u542b\u2f42\n" +
            "\u516c\u8c27\u2fa0\n" +
            "\u84b2\u2f54\u60a6\n" +
            "\u4f46\u4e91\u971e\n" +
            "\u53f8\u826f\u9a8f\n" +
            "\u94a6\u4e1d\u742a\n" +
            "\u62f1\u6657\u2fac\n" +
            "\u987f\u7fe0\u6885\n" +
            "\u91ca\u548c\u6d3d\n" +
            "\u5bc7\u6c9b\u2f69\n" +
            "\u5b9b\u8679\u2f5f\n" +
            "\u7ba1\u4fca\u2f12\n" +
            "\u5d07\u6d77\u4f26\n" +
            "\u517b\u4fca\u5f3c\n" +
            "\u7a46\u548c\u5fd7\n" +
            "\u4e5d\u5bb5\u2f49\n" +
            "\u738b\u2edc\u9e3f\n" +
            "\u8282\u6c38\u4e30\n" +
            "\u2fbc\u5bd2\u96c1\n" +
            "\u7aa6\u6602\u96c4\n" +
            "\u76cd\u67d4\u6dd1\n" +
            "\u5211\u548c\u6b4c\n" +
            "\u6bd5\u5e7b\u5de7\n" +
            "\u55bb\u7d2b\u96ea\n" +
            "\u7eaa\u4e66\u2f42\n" +
            "\u8d4f\u2fb9\u5f64\n" +
            "\u51cc\u2f42\u654f\n" +
            "\u7531\u7fe0\u5c9a\n" +
            "\u5146\u82b7\u70df\n" +
            "\u2ee9\u65b0\u2f09\n" +
            "\u8681\u5357\u857e\n" +
            "\u50ea\u2f5f\u5b87\n" +
            "\u6556\u4ea6\u65cb\n" +
            "\u955c\u5e0c\u5f64\n" +
            "\u53d7\u2f69\u6885\n" +
            "\u67f3\u8212\u7545\n" +
            "\u5168\u548c\u987a\n" +
            "\u8d3e\u9e3f\u798f\n" +
            "\u5377\u7eff\u854a\n" +
            "\u95f5\u7ecf\u4e1a\n" +
            "\u59d2\u6167\u8273\n" +
            "\u84ec\u5fc6\u2f42\n" +
            "\u667a\u67f3\u601d\n" +
            "\u5434\u971e\u7eee\n" +
            "\u2f18\u5f64\u5f64\n" +
            "\u5351\u53ef\u6615\n" +
            "\u961a\u7075\u5bd2\n" +
            "\u76d6\u4ece\u73ca\n" +
            "\u2f62\u8427\u66fc\n" +
            "\u5bab\u6db5\u2f2d\n" +
            "\u68c0\u2fa0\u826f\n" +
            "\u4e60\u4e50\u82f1\n" +
            "\u5458\u60e0\u7f8e\n" +
            "\u7504\u6b63\u5fb7\n" +
            "\u519b\u6db5\u97f5\n" +
            "\u6f2b\u6674\u96ea\n" +
            "\u7c4d\u82b8\u6eaa\n" +
            "\u6248\u9759\u73ca";

    /**
     * Splits the constant on each call, so each caller gets a new array it may modify without
     * affecting others. The last name has no trailing newline, so no empty final entry is
     * produced; String.split would also drop trailing empty strings.
     */
    public static String[] getRobots() {
        return robots.split("\n");
    }

    public static String getRobot(){
        // This local array shadows the static string of the same name and is rebuilt from that
        // string on every call.
        String[] robots = getRobots();
        // Math.random() returns a value in [0, 1), so scaling by the array length and truncating
        // to int gives an index from 0 to length minus 1. For a length of 10 and a draw of 0.99,
        // 9.9 truncates to 9, the last valid index, so the lookup below cannot go out of bounds.
        int randomIndex = (int) (Math.random() * robots.length);
        return robots[randomIndex];
    }

    /**
     * Builds a new UserPk and sets only its fraction; any other field keeps whatever the UserPk
     * constructor gives it.
     */
    public static UserPk getRobotUserPk(int fraction){
        UserPk pk=new UserPk();
        // The offset is drawn from -15 to 15 inclusive, 31 possible values, so with a fraction of
        // 100 the result lies between 85 and 115. The addition is plain int arithmetic, so a
        // fraction within 15 of Integer.MAX_VALUE can wrap to a negative number, which the next
        // line then turns into 0.
        int newFraction=fraction+getRandomNumberInRange(-15,15);
        // Only the lower end is clamped: a fraction of 10 with an offset of -15 gives -5, which is
        // stored as 0. There is no upper limit, so the result can exceed the input by up to 15.
        pk.setUserPkFraction(newFraction<0?0:newFraction);
        return pk;
    }

    /**
     * The level chooses the inclusive ranges for both counts, with higher levels drawing larger
     * skip counts and smaller break counts. Any level other than 1, 2 or 3 matches no branch, so
     * the record comes back with neither count set.
     */
    public static UserPkRecord getRobotPkRecord(int level){
        UserPkRecord userPkRecord=new UserPkRecord();
        if (level==1) {
            // Adjacent levels share a boundary value: a skip count of 120 can come from level 1 or
            // level 2, and 150 from level 2 or level 3, so a count alone does not always identify
            // the level.
            userPkRecord.setPkSkipNum(getRandomNumberInRange(70,120));
            // The helper includes both bounds, so level 1 always yields a break count of exactly 2
            // or 3, never fewer than 2.
            userPkRecord.setPkBreakNum(getRandomNumberInRange(2,3));
        } else if (level == 2) {
            userPkRecord.setPkSkipNum(getRandomNumberInRange(120,150));
            // Level 2 yields 1 or 2 breaks, one step below level 1 at each end.
            userPkRecord.setPkBreakNum(getRandomNumberInRange(1,2));
        }else if (level == 3) {
            userPkRecord.setPkSkipNum(getRandomNumberInRange(150,210));
            // The range 0 to 1 means level 3 is the only level that can produce zero breaks.
            userPkRecord.setPkBreakNum(getRandomNumberInRange(0,1));
        }
        return userPkRecord;
    }

    /**
     * Returns an integer from min to max with both ends included. It requires min strictly below
     * max, so a single-value range such as (5, 5) throws IllegalArgumentException instead of
     * returning 5, and reversed bounds throw as well.
     */
    private static int getRandomNumberInRange(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        // A new Random is created on every call, so no generator state carries over from one draw
        // to the next.
        Random r = new Random();
        // nextInt(n) returns 0 to n minus 1, so adding 1 to the span makes max reachable. For
        // (-15, 15), nextInt(31) gives 0 to 30, and adding -15 shifts that to -15 to 15. For (2,
        // 3), nextInt(2) gives 0 or 1, which shifts to 2 or 3.
        return r.nextInt((max - min) + 1) + min;
    }
}
