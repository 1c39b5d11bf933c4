package com.algorithm.skipevaluation.evaluator;

import android.content.Context;

import com.algorithm.skipevaluation.definition.SexEnum;
import com.algorithm.skipevaluation.dto.PlayerInfo;
import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.evaluator.entity.EvaluatorParamters;
import com.algorithm.skipevaluation.exception.OutOfRangeException;
import com.algorithm.skipevaluation.exception.WrongInputException;
import com.algorithm.skipevaluation.utils.mappingtable.MappingInterface;
import com.algorithm.skipevaluation.utils.mappingtable.MappingTable;
import com.algorithm.skipevaluation.utils.mappingtable.RangeMappingUnit;
import com.algorithm.skipevaluation.utils.mappingtable.SigleRangeMappingUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 耐力评价之一：按年龄段和性别对平均速度评分
 */
public class AverageSpeedEvaluator extends ScoreEvaluator {

    /**
     * Each unit maps an age to an age group index from 0 to 14. These indexes address
     * avgSpeedScoreMapping directly, so adding or renumbering a group needs a matching list there.
     * Adjacent ranges share their bounds; for example, 13 to 16 ends where 16 to 26 starts.
     */
    private final MappingTable<Integer, Integer, MappingInterface<Integer, Integer>> ageMapping = new MappingTable<Integer, Integer, MappingInterface<Integer, Integer>>(new ArrayList<MappingInterface>() {{
        add(new SigleRangeMappingUnit(5, 0, 1, false));
        add(new RangeMappingUnit(5, 6, 1, 1));
        add(new RangeMappingUnit(6, 7, 2, 1));
        add(new RangeMappingUnit(7, 8, 3, 1));
        add(new RangeMappingUnit(8, 9, 4, 1));
        add(new RangeMappingUnit(9, 10, 5, 1));
        add(new RangeMappingUnit(10, 11, 6, 1));
        add(new RangeMappingUnit(11, 12, 7, 1));
        add(new RangeMappingUnit(12, 13, 8, 1));
        add(new RangeMappingUnit(13, 16, 9, 1));
        add(new RangeMappingUnit(16, 26, 10, 1));
        add(new RangeMappingUnit(26, 41, 11, 1));
        add(new RangeMappingUnit(41, 56, 12, 1));
        add(new RangeMappingUnit(56, 66, 13, 1));
        add(new SigleRangeMappingUnit(66, 14, 0, true));
    }});



    /**
     * Indexed first by age group, then by sex value. Each table turns an average speed into a
     * score from 1 to 5. In every table the left bound of a range equals the right bound of the
     * one before it, so bounds have to be edited in pairs to keep the table contiguous.
     */
    private final List<List<MappingTable<Double, Double, MappingInterface<Double, Double>>>> avgSpeedScoreMapping = new ArrayList<List<MappingTable<Double, Double, MappingInterface<Double, Double>>>>() {{
        /** 年龄段0，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(28d, 1d, 1, false));
                add(new RangeMappingUnit(28d, 55d, 2d, 1));
                add(new RangeMappingUnit(55d, 76d, 3d, 1));
                add(new RangeMappingUnit(76d, 106d, 4d, 1));
                add(new SigleRangeMappingUnit(106d, 5d, 0, true));
            }});
            // The same table object is added for both sex values, so both get identical scoring
            // and any change to it applies to both.
            add(mappingTable);
            add(mappingTable);
        }});
        /** 年龄段1，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(37d, 1d, 1, false));
                add(new RangeMappingUnit(37d, 67d, 2d, 1));
                add(new RangeMappingUnit(67d, 86d, 3d, 1));
                add(new RangeMappingUnit(86d, 116d, 4d, 1));
                add(new SigleRangeMappingUnit(116d, 5d, 0, true));
            }});
            add(mappingTable);
            add(mappingTable);
        }});
        /** 年龄段2，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(45d, 1d, 1, false));
                add(new RangeMappingUnit(45d, 76d, 2d, 1));
                add(new RangeMappingUnit(76d, 98d, 3d, 1));
                add(new RangeMappingUnit(98d, 128d, 4d, 1));
                add(new SigleRangeMappingUnit(128d, 5d, 0, true));
            }});
            add(mappingTable);
            add(mappingTable);
        }});
        /** 年龄段3，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            // From age group 3 to 9 the two sex values get separate tables, and the second table
            // always needs a higher speed for the top score. For group 3 that is 157 rather than
            // 149.
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(52d, 1d, 1, false));
                add(new RangeMappingUnit(52d, 87d, 2d, 1));
                add(new RangeMappingUnit(87d, 109d, 3d, 1));
                add(new RangeMappingUnit(109d, 149d, 4d, 1));
                add(new SigleRangeMappingUnit(149d, 5d, 0, true));
            }}));
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(52d, 1d, 1, false));
                add(new RangeMappingUnit(52d, 87d, 2d, 1));
                add(new RangeMappingUnit(87d, 117d, 3d, 1));
                add(new RangeMappingUnit(117d, 157d, 4d, 1));
                add(new SigleRangeMappingUnit(157d, 5d, 0, true));
            }}));
        }});
        /** 年龄段4，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(60d, 1d, 1, false));
                add(new RangeMappingUnit(60d, 95d, 2d, 1));
                add(new RangeMappingUnit(95d, 117d, 3d, 1));
                add(new RangeMappingUnit(117d, 157d, 4d, 1));
                add(new SigleRangeMappingUnit(157d, 5d, 0, true));
            }}));
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(62d, 1d, 1, false));
                add(new RangeMappingUnit(62d, 97d, 2d, 1));
                add(new RangeMappingUnit(97d, 127d, 3d, 1));
                add(new RangeMappingUnit(127d, 167d, 4d, 1));
                add(new SigleRangeMappingUnit(167d, 5d, 0, true));
            }}));
        }});
        /** 年龄段5，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(69d, 1d, 1, false));
                add(new RangeMappingUnit(69d, 104d, 2d, 1));
                add(new RangeMappingUnit(104d, 126d, 3d, 1));
                add(new RangeMappingUnit(126d, 166d, 4d, 1));
                add(new SigleRangeMappingUnit(166d, 5d, 0, true));
            }}));
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(74d, 1d, 1, false));
                add(new RangeMappingUnit(74d, 109d, 2d, 1));
                add(new RangeMappingUnit(109d, 139d, 3d, 1));
                add(new RangeMappingUnit(139d, 179d, 4d, 1));
                add(new SigleRangeMappingUnit(179d, 5d, 0, true));
            }}));
        }});
        /** 年龄段6，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(80d, 1d, 1, false));
                add(new RangeMappingUnit(80d, 115d, 2d, 1));
                add(new RangeMappingUnit(115d, 137d, 3d, 1));
                add(new RangeMappingUnit(137d, 177d, 4d, 1));
                add(new SigleRangeMappingUnit(177d, 5d, 0, true));
            }}));
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(84d, 1d, 1, false));
                add(new RangeMappingUnit(84d, 119d, 2d, 1));
                add(new RangeMappingUnit(119d, 149d, 3d, 1));
                add(new RangeMappingUnit(149d, 189d, 4d, 1));
                add(new SigleRangeMappingUnit(189d, 5d, 0, true));
            }}));
        }});
        /** 年龄段7，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(91d, 1d, 1, false));
                add(new RangeMappingUnit(91d, 126d, 2d, 1));
                add(new RangeMappingUnit(126d, 148d, 3d, 1));
                add(new RangeMappingUnit(148d, 188d, 4d, 1));
                add(new SigleRangeMappingUnit(188d, 5d, 0, true));
            }}));
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(93d, 1d, 1, false));
                add(new RangeMappingUnit(93d, 128d, 2d, 1));
                add(new RangeMappingUnit(128d, 158d, 3d, 1));
                add(new RangeMappingUnit(158d, 198d, 4d, 1));
                add(new SigleRangeMappingUnit(198d, 5d, 0, true));
            }}));
        }});
        /** 年龄段8，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(100d, 1d, 1, false));
                add(new RangeMappingUnit(100d, 135d, 2d, 1));
                add(new RangeMappingUnit(135d, 157d, 3d, 1));
                add(new RangeMappingUnit(157d, 197d, 4d, 1));
                add(new SigleRangeMappingUnit(197d, 5d, 0, true));
            }}));
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(101d, 1d, 1, false));
                add(new RangeMappingUnit(101d, 136d, 2d, 1));
                add(new RangeMappingUnit(136d, 166d, 3d, 1));
                add(new RangeMappingUnit(166d, 206d, 4d, 1));
                add(new SigleRangeMappingUnit(206d, 5d, 0, true));
            }}));
        }});
        /** 年龄段9，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(75d, 1d, 1, false));
                add(new RangeMappingUnit(75d, 101d, 2d, 1));
                add(new RangeMappingUnit(101d, 120d, 3d, 1));
                add(new RangeMappingUnit(120d, 151d, 4d, 1));
                add(new SigleRangeMappingUnit(151d, 5d, 0, true));
            }}));
            add(new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(76d, 1d, 1, false));
                add(new RangeMappingUnit(76d, 103d, 2d, 1));
                add(new RangeMappingUnit(103d, 122d, 3d, 1));
                add(new RangeMappingUnit(122d, 152d, 4d, 1));
                add(new SigleRangeMappingUnit(152d, 5d, 0, true));
            }}));
        }});
        /** 年龄段10，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(67d, 1d, 1, false));
                add(new RangeMappingUnit(67d, 93d, 2d, 1));
                add(new RangeMappingUnit(93d, 114d, 3d, 1));
                add(new RangeMappingUnit(114d, 138d, 4d, 1));
                add(new SigleRangeMappingUnit(138d, 5d, 0, true));
            }});
            add(mappingTable);
            add(mappingTable);
        }});
        /** 年龄段11，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(49d, 1d, 1, false));
                add(new RangeMappingUnit(49d, 75d, 2d, 1));
                add(new RangeMappingUnit(75d, 97d, 3d, 1));
                add(new RangeMappingUnit(97d, 121d, 4d, 1));
                add(new SigleRangeMappingUnit(121d, 5d, 0, true));
            }});
            add(mappingTable);
            add(mappingTable);
        }});
        /** 年龄段12，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(44d, 1d, 1, false));
                add(new RangeMappingUnit(44d, 68d, 2d, 1));
                add(new RangeMappingUnit(68d, 85d, 3d, 1));
                add(new RangeMappingUnit(85d, 109d, 4d, 1));
                add(new SigleRangeMappingUnit(109d, 5d, 0, true));
            }});
            add(mappingTable);
            add(mappingTable);
        }});
        /** 年龄段13，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(38d, 1d, 1, false));
                add(new RangeMappingUnit(38d, 54d, 2d, 1));
                add(new RangeMappingUnit(54d, 79d, 3d, 1));
                add(new RangeMappingUnit(79d, 95d, 4d, 1));
                add(new SigleRangeMappingUnit(95d, 5d, 0, true));
            }});
            add(mappingTable);
            add(mappingTable);
        }});
        /** 年龄段14，平均速度→得分*/
        add(new ArrayList<MappingTable<Double, Double, MappingInterface<Double, Double>>>() {{
            MappingTable<Double, Double, MappingInterface<Double, Double>> mappingTable = new MappingTable<>(new ArrayList<MappingInterface>() {{
                add(new SigleRangeMappingUnit(25d, 1d, 1, false));
                add(new RangeMappingUnit(25d, 36d, 2d, 1));
                add(new RangeMappingUnit(36d, 61d, 3d, 1));
                add(new RangeMappingUnit(61d, 83d, 4d, 1));
                add(new SigleRangeMappingUnit(83d, 5d, 0, true));
            }});
            add(mappingTable);
            add(mappingTable);
        }});
    }};

    public AverageSpeedEvaluator() {}

    public AverageSpeedEvaluator(EvaluatorParamters paramters) {
        super(paramters);
    }

    public AverageSpeedEvaluator(Context context, SkipInfo skipInfo) throws WrongInputException {
        super(context, skipInfo);
    }

    /**
     * Throws OutOfRangeException when the age or the speed falls outside the tables; calcScore is
     * the caller that recovers from it.
     */
    protected double getScore(int age, SexEnum sexEnum, double avgSpeedT) throws OutOfRangeException {
        Integer ageGroup = ageMapping.getResult(age);
        // The age group picks one of the 15 lists in avgSpeedScoreMapping and sexEnum.getValue()
        // picks the table inside it. So getValue() must be 0 or 1, and every age group result must
        // be a valid index into that list.
        return avgSpeedScoreMapping.get(ageGroup).get(sexEnum.getValue()).getResult(avgSpeedT);
    }

    @Override
    protected Double calcScore() {
        double score;
        // The speed is compared directly against the table bounds, which are in the same r/min
        // unit as the value printed below.
        double avgSpeedTotal = evaluatorParamters.getAvgSpeedTotal();
        PlayerInfo playerInfo = evaluatorParamters.getSkipInfo().getPlayerInfo();
        try {
            score = getScore(playerInfo.getAge(), playerInfo.getSex(), avgSpeedTotal);
        } catch (OutOfRangeException e) {
            e.printStackTrace();
            String exception = "总体平均速度评分发生错误，平均速度（" + avgSpeedTotal + "）在范围外";
            // Any OutOfRangeException from either the age or the speed lookup falls back to 1, the
            // lowest score any table gives. So calcScore never throws this exception to its
            // caller.
            score = 1d;
        }
        // Printed to standard output on every call, including after the fallback score of 1.
        System.out.println("-----耐力评价之一， 平均速度评分-----");
        System.out.println("得分：" + score);
        System.out.println("平均速度：" + avgSpeedTotal + "r/min");

        return score;
    }

    /**
     * 根据不同的分数得到给出评价需要的跳跃次数
     */
    public Integer getSkipCount(SexEnum sexEnum, Integer age, Integer score) throws OutOfRangeException {
        // Same age group lookup as getScore. Here an OutOfRangeException reaches the caller
        // instead of falling back to a default.
        Integer ageGroup = ageMapping.getResult(age);
        // The type of unit found decides which bound is reported: the judge value for a
        // single-bounded unit, the left bound for a range. Any other MappingInterface
        // implementation would fail the cast in the else branch with a ClassCastException.
        MappingInterface<Double, Double> mappingUnit = avgSpeedScoreMapping.get(ageGroup).get(sexEnum.getValue()).getMapping(score.doubleValue());
        if (mappingUnit instanceof SigleRangeMappingUnit) {
            // Math.round gives a long, which the cast narrows to int. For example, if the unit
            // found is SigleRangeMappingUnit(106d, 5d, 0, true), the result is 106.
            return (int) Math.round((Double)(((SigleRangeMappingUnit<Double, Double>) mappingUnit).getJudgeValue()));
        } else  {
            // For example, if the unit found is RangeMappingUnit(28d, 55d, 2d, 1), the result is
            // 28.
            return (int) Math.round((Double)((RangeMappingUnit<Double, Double>) mappingUnit).getLeft());
        }
    }

}
