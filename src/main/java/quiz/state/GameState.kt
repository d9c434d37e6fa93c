/*
 * Quiz game phases, each paired with its integer code v.
 */
package quiz.state

/**
 * 游戏状态
 */
enum class GameState(val v: Int) {
  None(0),
  ReadyNextQuestion(1),
  NewGameBeginCountDown(2),
  Answering(3),
  WaitAnswerResult(4),
  AnswerResult(5),
  GameResult(10);

  companion object
}
